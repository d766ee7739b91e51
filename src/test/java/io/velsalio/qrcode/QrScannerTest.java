/*
 * Feeds CaptureActivity synthetic preview frames from a fake back camera. A blank frame must leave
 * it scanning, and a frame holding a QR code must finish it and release the camera. One path
 * starts the scanner by reading LoqrqrcodeModule's exampleProp and expects one qrCodeValue event
 * per code. The other starts it from MainActivity's button with no module set.
 */
package io.velsalio.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import io.velsalio.mobile.app.LoqrActivity;
import io.velsalio.mobile.app.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class QrScannerTest {

    @Before
    public void addBackCamera() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        // Without this info, ShadowCamera reports no cameras, and the scanner would finish at
        // once.
        ShadowCamera.addCameraInfo(0, info);
    }

    /** A preview frame whose luminance plane holds the text as a QR code, or nothing. */
    private static byte[] frame(Camera camera, String text) throws Exception {
        Camera.Size size = camera.getParameters().getPreviewSize();
        // For a width×height preview, the frame holds width*height luminance bytes plus half as
        // many chroma bytes.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        // An even value of 200 contains no code.
        Arrays.fill(frame, (byte) 200);
        if (text != null) {
            // The 240×240 code is drawn at offset 100,100 with dark modules set to 10. The preview
            // must be at least 340 pixels each way.
            BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
            for (int y = 0; y < 240; y++) {
                for (int x = 0; x < 240; x++) {
                    // Row-major index into the luminance plane, shifted by 100 rows and 100
                    // columns.
                    frame[(y + 100) * size.width + x + 100] = (byte) (code.get(x, y) ? 10 : 200);
                }
            }
        }
        return frame;
    }

    /** Starts the scanner that the activity asked for and gives it a frame holding the text. */
    private static CaptureActivity scan(Activity from, String text) throws Exception {
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(CaptureActivity.class.getName(), started.getComponent().getClassName());
        CaptureActivity scanner = Robolectric.buildActivity(CaptureActivity.class, started).setup().get();
        // The camera is a private field, so it is read by reflection.
        Camera camera = ReflectionHelpers.getField(scanner, "camera");
        // Id 0 is the camera added in addBackCamera.
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());
        // The blank frame fails to decode, so the scanner must keep running.
        shadowOf(camera).invokePreviewCallback(frame(camera, null));
        assertFalse(scanner.isFinishing());
        shadowOf(camera).invokePreviewCallback(frame(camera, text));
        // Decoding ends the activity and releases the camera in the same frame.
        assertTrue(scanner.isFinishing() && shadowOf(camera).isReleased());
        return scanner;
    }

    @Test
    public void readingExamplePropScansAndFiresEachCodeOnce() throws Exception {
        Activity root = Robolectric.buildActivity(LoqrActivity.class).setup().get();
        LoqrqrcodeModule module = new LoqrqrcodeModule();
        module.setActivity(root);
        List<Object> events = new ArrayList<>();
        module.addEventListener("qrCodeValue", events::add);

        assertEquals("hello world", module.getExampleProp());
        scan(root, "otpauth://totp/a?secret=JBFHX9CSUMMI2IFV");
        // Reading the property again starts a second scanner, which scan() picks up as the next
        // started activity.
        module.getExampleProp();
        scan(root, "second code");

        HashMap<String, Object> first = new HashMap<>();
        first.put("result", "otpauth://totp/a?secret=JBFHX9CSUMMI2IFV");
        HashMap<String, Object> second = new HashMap<>();
        second.put("result", "second code");
        // Each code arrives exactly once, in scan order, as a map with a "result" entry.
        assertEquals(Arrays.asList(first, second), events);
    }

    @Test
    public void mainActivityShowsAppNameAndItsButtonScansWithoutModule() throws Exception {
        // The scan below runs with no module instance set.
        LoqrqrcodeModule._instance = null;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("Vaultix", ((TextView) main.findViewById(R.id.textviewtemp)).getText().toString());

        // The button must start CaptureActivity; the scan then finishes with no module to receive
        // the text.
        main.findViewById(R.id.button).performClick();
        scan(main, "no script waits");
    }
}
