/*
 * Collects the first entry of a four-digit passcode from ten digit buttons, showing progress with
 * four indicator circles. addDigit appends to the passcode string, keeps a per-position copy in
 * digit1 to digit4 and lights one circle per entered digit. On the fourth digit it starts
 * RePasscodeActivity with the code in the PinV extra and finishes. deleteDigit rebuilds a shorter
 * code from the stored digit fields instead of trimming the string. The cancel text gets its own
 * listener; its label reads Delete while any digit is entered and returns to Cancel when
 * deleteDigit empties the code.
 */
package com.dordador.lockscreen.welovers;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public class PasscodeActivity extends AppCompatActivity {

    /**
     * The digits entered so far; its length, 0 to 4, decides which circles are lit.
     */
    String passcode = "";
    /**
     * Copies of each entered digit by position, which deleteDigit uses to rebuild a shorter code.
     */
    private int digit1;
    private int digit2;
    private int digit3;
    private int digit4 = 0;
    private Button button1;
    private Button button2;
    private Button button3;
    private Button button4;
    private Button button5;
    private Button button6;
    private Button button7;
    private Button button8;
    private Button button9;
    private Button button0;
    private TextView cancelText;
    private TextView enterPasscodeText;
    private ImageView circle1;
    private ImageView circle2;
    private ImageView circle3;
    private ImageView circle4;

    /**
     * Takes the current code length and shortens the code by one digit using the digit fields.
     * With code 582, deleteDigit(3) yields "" + 5 + 8 = "58" and leaves circles one and two lit.
     * The leading empty string makes + join text rather than add numbers, which would give 13. A
     * length of 1 clears the code, turns every circle off and restores the Cancel label; other
     * lengths leave the code unchanged.
     */
    void deleteDigit(int length) {

        if (length == 3) {

            this.passcode = "" + this.digit1 + this.digit2;

        } else if (length == 2) {

            this.passcode = "" + this.digit1;

        } else if (length == 1) {

            this.passcode = "";
            this.cancelText.setText("" + getString(R.string.txt_Cancel));
            this.cancelText.invalidate();
            this.circle1.setBackgroundResource(R.drawable.psmallcircleoff);
            this.circle2.setBackgroundResource(R.drawable.psmallcircleoff);
            this.circle3.setBackgroundResource(R.drawable.psmallcircleoff);
            this.circle4.setBackgroundResource(R.drawable.psmallcircleoff);
        }

        // Circles are redrawn from the code's actual length, not from the argument.
        if (this.passcode.length() == 1) {

            this.circle1.setBackgroundResource(R.drawable.psmallcircleon);
            this.circle2.setBackgroundResource(R.drawable.psmallcircleoff);
            this.circle3.setBackgroundResource(R.drawable.psmallcircleoff);
            this.circle4.setBackgroundResource(R.drawable.psmallcircleoff);

        } else if (this.passcode.length() == 2) {

            this.circle1.setBackgroundResource(R.drawable.psmallcircleon);
            this.circle2.setBackgroundResource(R.drawable.psmallcircleon);
            this.circle3.setBackgroundResource(R.drawable.psmallcircleoff);
            this.circle4.setBackgroundResource(R.drawable.psmallcircleoff);

        } else if (this.passcode.length() == 3) {

            this.digit3 = length;

            this.circle1.setBackgroundResource(R.drawable.psmallcircleon);
            this.circle2.setBackgroundResource(R.drawable.psmallcircleon);
            this.circle3.setBackgroundResource(R.drawable.psmallcircleon);
            this.circle4.setBackgroundResource(R.drawable.psmallcircleoff);

        } else if (this.passcode.length() == 4) {

            this.digit4 = length;

            this.circle1.setBackgroundResource(R.drawable.psmallcircleon);
            this.circle2.setBackgroundResource(R.drawable.psmallcircleon);
            this.circle3.setBackgroundResource(R.drawable.psmallcircleon);
            this.circle4.setBackgroundResource(R.drawable.psmallcircleon);

        }
    }

    /**
     * Expects a single digit 0 to 9; a larger number appends more than one character and throws
     * off every length check below.
     */
    void addDigit(int digit) {

        this.enterPasscodeText.setText("" + getString(R.string.txt_enter_passcode));

        this.passcode += digit;

        if (this.passcode.length() == 1) {

            this.circle1.setBackgroundResource(R.drawable.psmallcircleon);
            this.circle2.setBackgroundResource(R.drawable.psmallcircleoff);
            this.circle3.setBackgroundResource(R.drawable.psmallcircleoff);
            this.circle4.setBackgroundResource(R.drawable.psmallcircleoff);

        } else if (this.passcode.length() == 2) {

            this.circle1.setBackgroundResource(R.drawable.psmallcircleon);
            this.circle2.setBackgroundResource(R.drawable.psmallcircleon);
            this.circle3.setBackgroundResource(R.drawable.psmallcircleoff);
            this.circle4.setBackgroundResource(R.drawable.psmallcircleoff);

        } else if (this.passcode.length() == 3) {

            this.circle1.setBackgroundResource(R.drawable.psmallcircleon);
            this.circle2.setBackgroundResource(R.drawable.psmallcircleon);
            this.circle3.setBackgroundResource(R.drawable.psmallcircleon);
            this.circle4.setBackgroundResource(R.drawable.psmallcircleoff);

        }

        // Records the new digit in the field for its position, so digit1 to digit4 always mirror
        // the string for deleteDigit.
        if (this.passcode.length() == 1) {

            this.digit1 = digit;

            this.circle1.setBackgroundResource(R.drawable.psmallcircleon);
            this.circle2.setBackgroundResource(R.drawable.psmallcircleoff);
            this.circle3.setBackgroundResource(R.drawable.psmallcircleoff);
            this.circle4.setBackgroundResource(R.drawable.psmallcircleoff);

        } else if (this.passcode.length() == 2) {

            this.digit2 = digit;

            this.circle1.setBackgroundResource(R.drawable.psmallcircleon);
            this.circle2.setBackgroundResource(R.drawable.psmallcircleon);
            this.circle3.setBackgroundResource(R.drawable.psmallcircleoff);
            this.circle4.setBackgroundResource(R.drawable.psmallcircleoff);

        } else if (this.passcode.length() == 3) {

            this.digit3 = digit;

            this.circle1.setBackgroundResource(R.drawable.psmallcircleon);
            this.circle2.setBackgroundResource(R.drawable.psmallcircleon);
            this.circle3.setBackgroundResource(R.drawable.psmallcircleon);
            this.circle4.setBackgroundResource(R.drawable.psmallcircleoff);

        } else if (this.passcode.length() == 4) {

            this.digit4 = digit;

            this.circle1.setBackgroundResource(R.drawable.psmallcircleon);
            this.circle2.setBackgroundResource(R.drawable.psmallcircleon);
            this.circle3.setBackgroundResource(R.drawable.psmallcircleon);
            this.circle4.setBackgroundResource(R.drawable.psmallcircleon);

            /* switch to pincode validation screen*/
            Intent intentReset = new Intent();
            intentReset.setClass(PasscodeActivity.this, RePasscodeActivity.class);
            // The whole four-character code travels under the PinV extra.
            intentReset.putExtra("PinV", this.passcode);

            startActivity(intentReset);

            // Finishing removes this keypad, so backing out of the next screen does not return to
            // a filled-in entry.
            finish();

        }

        // Once any digit exists the label reads Delete; only deleteDigit with length 1 sets it
        // back to Cancel.
        if (this.passcode.length() > 0) {

            this.cancelText.setText("" + getString(R.string.txt_Delete));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.setpascode);

        this.button0 = (Button) findViewById(R.id.pbtn0);
        this.button1 = (Button) findViewById(R.id.pbtn1);
        this.button2 = (Button) findViewById(R.id.pbtn2);
        this.button3 = (Button) findViewById(R.id.pbtn3);
        this.button4 = (Button) findViewById(R.id.pbtn4);
        this.button5 = (Button) findViewById(R.id.pbtn5);
        this.button6 = (Button) findViewById(R.id.pbtn6);
        this.button7 = (Button) findViewById(R.id.pbtn7);
        this.button8 = (Button) findViewById(R.id.pbtn8);
        this.button9 = (Button) findViewById(R.id.pbtn9);
        this.circle1 = (ImageView) findViewById(R.id.pspbtn1);
        this.circle2 = (ImageView) findViewById(R.id.pspbtn2);
        this.circle3 = (ImageView) findViewById(R.id.pspbtn3);
        this.circle4 = (ImageView) findViewById(R.id.pspbtn4);

        // Each digit button gets its own listener object built with this activity.
        this.button0.setOnClickListener(new PasscodeKey0Listener(PasscodeActivity.this));
        this.button1.setOnClickListener(new PasscodeKey1Listener(PasscodeActivity.this));
        this.button2.setOnClickListener(new PasscodeKey2Listener(PasscodeActivity.this));
        this.button3.setOnClickListener(new PasscodeKey3Listener(PasscodeActivity.this));
        this.button4.setOnClickListener(new PasscodeKey4Listener(PasscodeActivity.this));
        this.button5.setOnClickListener(new PasscodeKey5Listener(PasscodeActivity.this));
        this.button6.setOnClickListener(new PasscodeKey6Listener(PasscodeActivity.this));
        this.button7.setOnClickListener(new PasscodeKey7Listener(PasscodeActivity.this));
        this.button8.setOnClickListener(new PasscodeKey8Listener(PasscodeActivity.this));
        this.button9.setOnClickListener(new PasscodeKey9Listener(PasscodeActivity.this));

        // addDigit and deleteDigit write to these two labels and the four circles, so all are
        // looked up here before any key can be handled.
        this.cancelText = (TextView) findViewById(R.id.cancel);
        this.enterPasscodeText = (TextView) findViewById(R.id.enter_passcode);

        this.cancelText.setOnClickListener(new PasscodeBackspaceListener(PasscodeActivity.this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

}
