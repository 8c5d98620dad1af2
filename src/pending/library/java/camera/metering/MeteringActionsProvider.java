/*
 * Provides one bundle combining exposure, focus and white balance metering actions. It is built
 * once per provider instance and the same bundle is returned on every call.
 */
package camera.metering;

import action.ActionProvider;
import action.Bundle2;
import util.ActionUtils;

public class MeteringActionsProvider extends ActionProvider {
    public final Bundle2 actions = ActionUtils.combineSources(new AutoExposureMeteringAction(), new AutoFocusMeteringAction(), new AutoWhiteBalanceMeteringAction());

    @Override
    public Bundle2 getActions() {
        return actions;
    }
}
