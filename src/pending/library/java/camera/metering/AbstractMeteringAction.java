/*
 * Base class for metering actions. apply stores the request and, when useSensorArea is set, builds
 * one metering rectangle covering the full active sensor array with weight 0. It then passes that
 * rectangle to the subclass's applyMetering, or null when useSensorArea is false. apply is final,
 * so each subclass only supplies applyMetering.
 */
package camera.metering;

import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.MeteringRectangle;

import action.Bundle2;
import action.CameraRequest;

public abstract class AbstractMeteringAction extends Bundle2 {

    public boolean useSensorArea;

    public AbstractMeteringAction(boolean useSensorArea) {
        this.useSensorArea = useSensorArea;
    }

    @Override
    public final void apply(CameraRequest request) {
        this.request = request;
        MeteringRectangle meteringArea = null;
        if (useSensorArea) {
            // Meter over the whole active sensor area.
            Rect sensorArea = getCharacteristic(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE, new Rect());
            meteringArea = new MeteringRectangle(sensorArea, 0);
        }
        applyMetering(request, meteringArea);
    }

    public abstract void applyMetering(CameraRequest request, MeteringRectangle meteringArea);

}
