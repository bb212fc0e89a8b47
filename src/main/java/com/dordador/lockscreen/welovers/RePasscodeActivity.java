/*
 * Runs the second entry of a four-digit passcode: ten key listeners and a backspace listener call
 * back into applyConfirmDigit and deleteDigit, which change enteredPin and then redraw the four
 * circles and the Cancel/Delete label through showCircles. Only a match against the "PinV" extra
 * writes anything; a mismatch shakes the keypad and starts over.
 */
package com.dordador.lockscreen.welovers;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Confirmation of the passcode that PasscodeActivity hands over in the extra "PinV". At four
 * digits a matching entry is stored as PinValue and the screen closes; a different one is
 * cleared for another try.
 */
public class RePasscodeActivity extends AppCompatActivity {

    /**
     * The digits entered so far (0 to 4); its length drives the circles.
     */
    String enteredPin = "";
    private TextView cancelText;
    private ImageView[] circles;

    /**
     * Backspace: keeps the first length - 1 digits, showing Cancel again once none is left.
     */
    void deleteDigit(int length) {
        // length must be enteredPin's current length and at least 1: with "123" and 3 it keeps
        // "12", while 0 would make substring throw.
        this.enteredPin = this.enteredPin.substring(0, length - 1);
        showCircles();
    }

    void applyConfirmDigit(int digit) {
        this.enteredPin += digit;
        // Redrawn before the check, so the fourth circle fills before the screen closes or shakes.
        showCircles();
        if (this.enteredPin.length() == 4) {
            // With no "PinV" extra, equals gets null and the entry counts as a mismatch.
            if (this.enteredPin.equals(getIntent().getStringExtra("PinV"))) {
                // commit writes synchronously, so the value is stored before finish runs.
                getSharedPreferences(StartActivity.PREFS_NAME, Context.MODE_PRIVATE).edit()
                        .putString("PinValue", this.enteredPin).commit();
                finish();
            } else {
                findViewById(R.id.pin_step_group).startAnimation(
                        AnimationUtils.loadAnimation(this, R.anim.errorpasscode));
                // Cleared after the shake starts, so all four circles empty and the label goes
                // back to Cancel.
                this.enteredPin = "";
                showCircles();
            }
        }
    }

    private void showCircles() {
        for (int i = 0; i < 4; i++) {
            // Circle i is filled when i is below the length: with 2 digits, circles 0 and 1 are
            // on, 2 and 3 off.
            this.circles[i].setBackgroundResource(i < this.enteredPin.length()
                    ? R.drawable.psmallcircleon : R.drawable.psmallcircleoff);
        }
        this.cancelText.setText(this.enteredPin.length() > 0 ? R.string.txt_Delete : R.string.txt_Cancel);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.setpascode);

        findViewById(R.id.pbtn0).setOnClickListener(new RePasscodeKey0Listener(this));
        findViewById(R.id.pbtn1).setOnClickListener(new RePasscodeKey1Listener(this));
        findViewById(R.id.pbtn2).setOnClickListener(new RePasscodeKey2Listener(this));
        findViewById(R.id.pbtn3).setOnClickListener(new RePasscodeKey3Listener(this));
        findViewById(R.id.pbtn4).setOnClickListener(new RePasscodeKey4Listener(this));
        findViewById(R.id.pbtn5).setOnClickListener(new RePasscodeKey5Listener(this));
        findViewById(R.id.pbtn6).setOnClickListener(new RePasscodeKey6Listener(this));
        findViewById(R.id.pbtn7).setOnClickListener(new RePasscodeKey7Listener(this));
        findViewById(R.id.pbtn8).setOnClickListener(new RePasscodeKey8Listener(this));
        findViewById(R.id.pbtn9).setOnClickListener(new RePasscodeKey9Listener(this));
        this.circles = new ImageView[] { (ImageView) findViewById(R.id.pspbtn1), (ImageView) findViewById(R.id.pspbtn2),
                (ImageView) findViewById(R.id.pspbtn3), (ImageView) findViewById(R.id.pspbtn4) };
        this.cancelText = (TextView) findViewById(R.id.cancel);
        this.cancelText.setOnClickListener(new RePasscodeBackspaceListener(this));
    }
}
