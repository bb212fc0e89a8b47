/*
 * Copies all bytes from one stream to another in 1024-byte chunks until the end of the input.
 */
package com.dordador.lockscreen.welovers;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class StreamUtils {
    public static void copyStream(InputStream is, OutputStream os) throws IOException
    {
        final int buffer_size=1024;

        byte[] bytes=new byte[buffer_size];
        for(;;)
        {

            int count=is.read(bytes, 0, buffer_size);
            if(count==-1)
                break;
            // Only count bytes are written, since a read may fill just part of the buffer; neither
            // stream is closed here.
            os.write(bytes, 0, count);
        }
    }
}
