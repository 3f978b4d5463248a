package com.garlelio.hrm.customviews;

/**
 * Reads camera preview frames. A fingertip over the lit torch fills the frame with red, and its
 * brightness rises and falls with each heartbeat.
 */
public class CustomImageProcessing {

    /**
     * Mean red value (0..255) of a YUV420SP (NV21) frame: width * height luma bytes, then
     * interleaved V/U bytes, one pair for each 2 x 2 block. Each pixel goes through the usual
     * integer YUV to RGB conversion, and only red is kept. A null frame or an empty size gives 0.
     */
    public static int decodeYUV420SPtoRedAvg(byte[] yuv420sp, int width, int height) {
        if (yuv420sp == null || width <= 0 || height <= 0) {
            return 0;
        }
        final int frameSize = width * height;
        long sum = 0;
        for (int j = 0, yp = 0; j < height; j++) {
            int uvp = frameSize + (j >> 1) * width, v = 0;
            for (int i = 0; i < width; i++, yp++) {
                int y = (0xff & yuv420sp[yp]) - 16;
                if (y < 0) y = 0;
                if ((i & 1) == 0) {
                    // Red needs only V, but the U byte after it is skipped too.
                    v = (0xff & yuv420sp[uvp]) - 128;
                    uvp += 2;
                }
                int r = 1192 * y + 1634 * v;
                if (r < 0) r = 0;
                else if (r > 262143) r = 262143;
                sum += (r >> 10) & 0xff;
            }
        }
        return (int) (sum / frameSize);
    }
}
