/*
 * Scans QR codes from the back camera. onResume opens the camera and onCreate's SurfaceView
 * supplies the surface; whichever of the two arrives second starts the preview. Each preview frame
 * goes through the zxing QRCodeReader. A frame without a code is ignored. The first decoded frame
 * releases the camera, hands its text to LoqrqrcodeModule's instance if there is one, and finishes
 * the activity. onPause releases the camera, so that onResume opens it again.
 */
package io.velsalio.qrcode;

import android.app.Activity;
import android.hardware.Camera;
import android.os.Bundle;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import io.velsalio.qrcode.camera.open.CameraFacing;

import java.io.IOException;

/**
 * The QR scanner: shows the back camera's preview and decodes its frames until one holds a QR
 * code, whose text goes to the module.
 */
public class CaptureActivity extends Activity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    private static final String LCAT = "CaptureActivity";

    private final QRCodeReader reader = new QRCodeReader();
    private SurfaceHolder holder;
    private boolean hasSurface;
    private Camera camera;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SurfaceView preview = new SurfaceView(this);
        setContentView(preview);
        holder = preview.getHolder();
        holder.addCallback(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Camera.CameraInfo info = new Camera.CameraInfo();
        // The camera == null condition stops the loop at the first matching camera.
        for (int id = 0; id < Camera.getNumberOfCameras() && camera == null; id++) {
            Camera.getCameraInfo(id, info);
            // This compares against the enum's ordinal. It finds a camera only if BACK's position
            // in CameraFacing equals Camera.CameraInfo.CAMERA_FACING_BACK.
            if (info.facing == CameraFacing.BACK.ordinal()) {
                camera = Camera.open(id);
            }
        }
        // With no back camera the scanner closes at once, and no text is delivered.
        if (camera == null) {
            Log.e(LCAT, "no back-facing camera");
            finish();
            return;
        }
        camera.setPreviewCallback(this);
        // If the surface already exists, surfaceCreated has run before this, so the preview starts
        // here instead.
        if (hasSurface) {
            startPreview();
        }
    }

    @Override
    protected void onPause() {
        // The camera is released before the superclass pause and set to null, so onResume opens it
        // afresh.
        releaseCamera();
        super.onPause();
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        // This may run before or after onResume; the preview starts only when a camera is also
        // open.
        hasSurface = true;
        if (camera != null) {
            startPreview();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        // Only the flag is cleared, because releasing the camera is left to onPause.
        hasSurface = false;
    }

    private void startPreview() {
        try {
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (IOException e) {
            Log.e(LCAT, "preview failed", e);
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera frameCamera) {
        // The frame's first plane is its luminance, one byte a pixel.
        Camera.Size size = frameCamera.getParameters().getPreviewSize();
        // The crop covers the whole frame, and the final false means the image is not mirrored.
        // data must hold at least width*height luminance bytes.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width, size.height,
                0, 0, size.width, size.height, false);
        String text;
        try {
            text = reader.decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
        } catch (ReaderException e) {
            // No code in this frame: keep scanning.
            return;
        } finally {
            // Reset in finally, so the reader starts clean for every frame, whether it decoded or
            // not.
            reader.reset();
        }
        // Releasing first clears the preview callback, so no later frame can decode and deliver a
        // second result.
        releaseCamera();
        // Null when the scanner was opened from MainActivity: then no script waits for the text.
        LoqrqrcodeModule module = LoqrqrcodeModule.getInstance();
        if (module != null) {
            module.qrCodeResult(text);
        }
        finish();
    }

    private void releaseCamera() {
        if (camera != null) {
            // The callback is removed before stopping, so no frame reaches this activity once
            // release has begun.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }
}
