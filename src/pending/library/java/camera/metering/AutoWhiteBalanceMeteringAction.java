/*
 * Sets the auto white balance region to the whole-sensor area from the base class, but only when
 * the area exists and the camera reports at least one AWB region. Unlike the focus action, it does
 * no trigger handling, and it always sets the timeout to Integer.MAX_VALUE.
 */
package camera.metering;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.MeteringRectangle;
import android.util.Log;

import action.CameraRequest;
import engine.Camera2Request;
import logging.CameraLogger;

public class AutoWhiteBalanceMeteringAction extends AbstractMeteringAction {
    public static final CameraLogger LOG = new CameraLogger(AutoWhiteBalanceMeteringAction.class.getSimpleName());

    public AutoWhiteBalanceMeteringAction() {
        super(true);
    }

    @Override
    public void applyMetering(CameraRequest request, MeteringRectangle meteringArea) {
        LOG.log(Log.VERBOSE, "onStarted:", "with area:", meteringArea);

        int maxAWB = getCharacteristic(CameraCharacteristics.CONTROL_MAX_REGIONS_AWB, 0);
        // For example, maxAWB of 0 leaves the request untouched and unapplied.
        boolean isSupported = meteringArea != null && maxAWB > 0;
        if (isSupported) {
            ((Camera2Request) request).requestBuilder.set(CaptureRequest.CONTROL_AWB_REGIONS, new MeteringRectangle[]{meteringArea});
            ((Camera2Request) request).applyRequest();
        }

        setTimeout(Integer.MAX_VALUE);
    }

}
