/*
 * Builds a 256-entry colour table from a curve stream and hands it to GPUImageTwoInputFilter as a
 * 256×1 second-input bitmap for the shader's curve step. setInputStream stores the stream and
 * drops any cached table. getCurve starts from identity, parses the stream as acv or dat, closes
 * it, and caches the result. onInit calls getCurve, so the stream and format must both be set
 * before the filter is initialised to take effect.
 */
package photoeditor.com.lib_filter.filter.gpu.texture;

import android.graphics.Bitmap;
import android.util.Log;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageTwoInputFilter;

import photoeditor.com.lib_filter.filter.gpu.core.BaseFilter;
import photoeditor.com.lib_filter.filter.gpu.core.Glsl;

/**
 * TONE_CURVE (code 267): a tone curve (as in GPUImage's tone curve filter) read from a stream
 * when the filter is first used, so the format may be set after the stream; see getCurve for the
 * formats.
 */
public class DataTexture extends BaseFilter {
    /**
     * Pending stream. The first getCurve call consumes it and sets it to null, whether parsing
     * succeeds or fails.
     */
    private InputStream input;
    /**
     * Any value other than "dat", including null, is parsed as acv.
     */
    private String format = "acv";
    /**
     * Cached table: null until getCurve runs, and reset by setInputStream so that a new stream
     * gets read.
     */
    private int[] curve;

    public DataTexture() {
        // Applies the curve to rgb only, so alpha passes through untouched.
        this(Glsl.shader(Glsl.HEAD2 + Glsl.CURVE, "    c.rgb = curve(c.rgb);"));
    }

    protected DataTexture(String fragmentShader) {
        super(new GPUImageTwoInputFilter(fragmentShader));
    }

    public void setInputStream(InputStream input) {
        this.input = input;
        // Clearing the cache makes the next getCurve read this stream instead of returning the old
        // table.
        curve = null;
    }

    public void setDataInputStream(InputStream input) {
        setInputStream(input);
    }

    public void setFormat(String format) {
        this.format = format;
    }

    /**
     * The curve as 256 colours (0xAARRGGBB), the output for each input 0..255, read and the stream
     * closed on the first call; identity without a stream or when it cannot be read. "acv" is a
     * Photoshop curves file: big-endian shorts version, curve count, then per curve a point count
     * and (output, input) pairs; curve 0 is for all channels, 1..3 for red, green and blue, each a
     * natural cubic spline; a channel goes through its own curve, then through curve 0. "dat" is
     * 768 bytes: for each input 0..255 in turn, the red, green and blue output bytes.
     */
    public int[] getCurve() {
        if (curve == null) {
            curve = new int[256];
            for (int i = 0; i < 256; i++) {
                // i * 0x010101 copies i into red, green and blue; for example, i = 0x80 gives
                // 0xFF808080.
                curve[i] = 0xFF000000 | i * 0x010101;
            }
            if (input != null) {
                // try-with-resources closes the stream after parsing, including when parsing
                // throws.
                try (DataInputStream data = new DataInputStream(input)) {
                    // The table is replaced only after a full parse, so a stream that breaks off
                    // midway leaves the identity table in place.
                    curve = "dat".equals(format) ? readDat(data) : readAcv(data);
                } catch (IOException e) {
                    Log.e("DataTexture", "unreadable curve", e);
                }
                // Cleared even after a failure, so an unreadable stream is not retried on later
                // calls.
                input = null;
            }
        }
        return curve;
    }

    @Override
    public void onInit() {
        ((GPUImageTwoInputFilter) filter).setBitmap(Bitmap.createBitmap(getCurve(), 256, 1, Bitmap.Config.ARGB_8888));
        super.onInit();
    }

    private static int[] readDat(DataInputStream data) throws IOException {
        int[] curve = new int[256];
        for (int i = 0; i < 256; i++) {
            // Reads red, green, then blue for each level. A stream shorter than 768 bytes throws
            // EOFException, which getCurve catches.
            curve[i] = 0xFF000000 | data.readUnsignedByte() << 16 | data.readUnsignedByte() << 8 | data.readUnsignedByte();
        }
        return curve;
    }

    private static int[] readAcv(DataInputStream data) throws IOException {
        // The version short is read only to move past it.
        data.readShort();
        int count = data.readShort();
        int[][] curves = new int[4][];
        for (int c = 0; c < count; c++) {
            int n = data.readShort();
            int[] x = new int[n];
            int[] y = new int[n];
            for (int i = 0; i < n; i++) {
                // Each pair is stored as output then input, so the first short goes to y.
                y[i] = data.readShort();
                x[i] = data.readShort();
            }
            // Curves beyond index 3 are still read to keep the stream position, then discarded.
            // Empty curves stay null, which at() treats as identity.
            if (c < 4 && n > 0) {
                curves[c] = spline(x, y);
            }
        }
        int[] curve = new int[256];
        for (int i = 0; i < 256; i++) {
            curve[i] = 0xFF000000;
            for (int c = 1; c < 4; c++) {
                // Shifts of 16, 8 and 0 place red, green and blue. For example, if curve 1 maps
                // 100 to 120 and curve 0 maps 120 to 130, red input 100 gives 130.
                curve[i] |= at(curves[0], at(curves[c], i)) << (8 * (3 - c));
            }
        }
        return curve;
    }

    private static int at(int[] curve, int i) {
        // A null curve passes the level through unchanged. Spline output is clamped to 0..255, so
        // it can safely index another curve.
        return curve == null ? i : curve[i];
    }

    /**
     * Solves for the second derivatives of a natural cubic spline, then evaluates it at every
     * integer 0..255. x must be strictly increasing. For example, points (0,0) and (255,255) leave
     * d2 all 0 and give the identity.
     */
    private static int[] spline(int[] x, int[] y) {
        int n = x.length;
        double[] d2 = new double[n];
        double[] u = new double[n];
        // Forward sweep of the tridiagonal system. d2[0] and u[0] stay 0, which is the natural end
        // condition.
        for (int i = 1; i < n - 1; i++) {
            double sig = (double) (x[i] - x[i - 1]) / (x[i + 1] - x[i - 1]);
            double p = sig * d2[i - 1] + 2;
            d2[i] = (sig - 1) / p;
            // The difference between the right and left slopes around point i.
            u[i] = (double) (y[i + 1] - y[i]) / (x[i + 1] - x[i]) - (double) (y[i] - y[i - 1]) / (x[i] - x[i - 1]);
            u[i] = (6 * u[i] / (x[i + 1] - x[i - 1]) - sig * u[i - 1]) / p;
        }
        for (int i = n - 2; i >= 0; i--) {
            // Back substitution. d2[n-1] is never set and stays 0, which is the other natural end.
            d2[i] = d2[i] * d2[i + 1] + u[i];
        }
        int[] curve = new int[256];
        // k only moves forward, because i rises monotonically.
        int k = 0;
        for (int i = 0; i < 256; i++) {
            double v;
            // Levels before the first point or after the last take that end's y. A single point
            // therefore gives a constant curve.
            if (i <= x[0]) {
                v = y[0];
            } else if (i >= x[n - 1]) {
                v = y[n - 1];
            } else {
                // Advances to the segment with x[k] < i <= x[k+1].
                while (i > x[k + 1]) {
                    k++;
                }
                double h = x[k + 1] - x[k];
                double a = (x[k + 1] - i) / h;
                // a and b sum to 1 and weight the two ends of the segment.
                double b = (i - x[k]) / h;
                v = a * y[k] + b * y[k + 1] + ((a * a * a - a) * d2[k] + (b * b * b - b) * d2[k + 1]) * h * h / 6;
            }
            // Rounds and clamps to 0..255, so overshoot near steep points cannot leave the byte
            // range.
            curve[i] = (int) Math.max(0, Math.min(255, Math.round(v)));
        }
        return curve;
    }
}
