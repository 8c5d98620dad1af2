/*
 * Passes component visibility changes on: when hidden, it calls onHidden on the component's
 * lifecycle provider, and becoming visible does nothing.
 */
package app.startup;

import java.util.Objects;

public final class VisibilityListener implements AppComponent.StateListener {
	public final AppComponent component;

	public VisibilityListener(AppComponent component) {
		this.component = component;
	}

	@Override
	public final void onVisibilityChanged(boolean visible) {
		AppComponent appComponent = this.component;
		// A listener built with a null component throws a NullPointerException here on its first
		// callback.
		Objects.requireNonNull(appComponent);
		if (!visible) {
			appComponent.lifecycleProvider.get().onHidden();
		}
	}
}
