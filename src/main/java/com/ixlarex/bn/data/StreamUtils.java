/*
 * Copies every byte from one stream to another in 1024-byte chunks, then flushes and closes both
 * streams, whether or not the copy succeeded.
 */
package com.ixlarex.bn.data;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class StreamUtils {
    /**
     * Copy an input stream to an output stream.
     */
    public static void copy(InputStream in, OutputStream out) throws IOException {
        try {
            byte[] buffer = new byte[1024];

            // Transfer bytes from in to out
            int len;
            // The loop ends when read returns -1 at end of stream, and also if it returns 0.
            while ((len = in.read(buffer)) > 0) {
                out.write(buffer, 0, len);
            }
        } finally {
            // The nested finally blocks make sure out is closed even if flush throws, and in is
            // closed even if closing out throws.
            try {
                if (out != null) {
                    try {
                        out.flush();
                    } finally {
                        out.close();
                    }
                }
            } finally {
                if (in != null) {
                    in.close();
                }
            }
        }
    }
}
