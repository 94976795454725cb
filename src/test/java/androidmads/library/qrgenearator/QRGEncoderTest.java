/*
 * Round-trip test under Robolectric: it encodes a text as a 300-pixel QR bitmap with a custom
 * background colour, decodes the bitmap with a QR reader, and checks the decoded text, the size
 * and a corner pixel.
 */
package androidmads.library.qrgenearator;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Bitmap;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class QRGEncoderTest {

    @Test
    public void bitmapDecodesBackToTheText() throws Exception {
        QRGEncoder encoder = new QRGEncoder("VOUCHER-7Q2K-0042", "TEXT_TYPE", 300);
        // A background colour that is not the default, so the last assertion can show that the
        // encoder used it.
        encoder.setColorWhite(0xFFF5F5F5);
        Bitmap bitmap = encoder.getBitmap();

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // The ARGB pixels are turned into luminance, binarized and decoded; if the bitmap can't be
        // read as a QR code, decode throws and the test fails.
        String text = new QRCodeReader().decode(
                new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)))).getText();

        assertEquals("VOUCHER-7Q2K-0042", text);
        assertEquals(300, width);
        // The top-left corner pixel is expected to carry the background colour set above.
        assertEquals(0xFFF5F5F5, bitmap.getPixel(0, 0));
    }
}
