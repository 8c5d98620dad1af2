/*
 * Sets the autofocus region to the whole-sensor area supplied by the base class when the camera
 * supports at least one AF region. It also cancels an AF start trigger still shown in the last
 * capture result. The request is reapplied only when one of these changed, and the action's
 * timeout is then set to Integer.MAX_VALUE.
 */
package camera.metering;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.params.MeteringRectangle;
import android.util.Log;

import action.CameraRequest;
import engine.Camera2Request;
import logging.CameraLogger;

public class AutoFocusMeteringAction extends AbstractMeteringAction {
    public static final CameraLogger LOG = new CameraLogger(AutoFocusMeteringAction.class.getSimpleName());

    public AutoFocusMeteringAction() {
        super(true);
    }

    @Override
    public void applyMetering(CameraRequest request, MeteringRectangle meteringArea) {
        // A missing characteristic gives 0, which skips the region update below.
        int maxAF = getCharacteristic(CameraCharacteristics.CONTROL_MAX_REGIONS_AF, 0);
        Camera2Request request2 = (Camera2Request) request;

        boolean changed = false;

        if (meteringArea != null && maxAF > 0) {
            request2.requestBuilder.set(CaptureRequest.CONTROL_AF_REGIONS, new MeteringRectangle[]{meteringArea});
            changed = true;
        }
        Integer lastTrigger = null;
        // With no capture result yet, lastTrigger stays null and no cancel is sent.
        CaptureResult lastResult = request2.lastCaptureResult;
        if (lastResult != null) {
            lastTrigger = lastResult.get(CaptureResult.CONTROL_AF_TRIGGER);
        }
        LOG.log(Log.VERBOSE,"onStarted:", "last focus trigger is", lastTrigger);
        // Cancel a still active AF start trigger.
        if (lastTrigger != null && lastTrigger == CaptureRequest.CONTROL_AF_TRIGGER_START) {
            request2.requestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_CANCEL);
            changed = true;
        }

        // Skips resubmitting when neither the region nor the trigger was set.
        if (changed) {
            request2.applyRequest();
        }

        setTimeout(Integer.MAX_VALUE);
    }

}
