/*
 * Each call to get builds a new CollectionPreferences from the stored context, the component's
 * options, and the Settings2 entry from the component's registry.
 */
package app.startup;

import android.content.Context;

import inject.InstanceProvider;

import preferences.CollectionPreferences;

import settings.Settings2;

public final class ProviderFactory implements InstanceProvider {
	public final AppComponent component;
	public final Context context;

	public ProviderFactory(AppComponent component, Context context) {
		this.component = component;
		this.context = context;
	}

	@Override
	public final Object get() {
		AppComponent appComponent = this.component;
		Context context = this.context;
		// The registry lookup is cast to Settings2, so an entry of any other type fails with a
		// ClassCastException.
		return new CollectionPreferences(context, appComponent.getOptions(), (Settings2) appComponent.registry.get(Settings2.class));
	}
}
