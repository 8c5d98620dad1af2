/*
 * Describes one launcher alias the app can appear under: a display name, one of three alias types,
 * an enabled flag and a kind. As a MultiItem, it reports its row type from the kind: 1001 for kind
 * 0 and 1002 for any other kind.
 */
package app.hider;

import veldaren.calculatorvault.photovault.hider.R;

import adapterbase.MultiItem;
import res.ResourceUtils;

import java.io.Serializable;

public class LauncherAlias implements Serializable, MultiItem {
    public boolean enabled;
    public String name;
    public AppAliasType type;
    public int kind;

    public LauncherAlias(String n, AppAliasType tp, int ky) {
        this.name = n;
        this.type = tp;
        if (tp == AppAliasType.Default) {
            ResourceUtils.getString(R.string.app_name);
        } else {
            ResourceUtils.getString(getIconResId());
        }
        this.kind = ky;
    }

    // String resource ids, resolved with ResourceUtils.getString.
    public int getIconResId() {
        if (this.type == AppAliasType.Default) {
            return 2131755664;
        }
        if (this.type == AppAliasType.Calculator) {
            return 2131755084;
        }
        if (this.type == AppAliasType.Browser) {
            return 2131755077;
        }
        // Both a null type and the Default type fall through to the same string id.
        return 2131755664;
    }

    public boolean isDefaultAlias() {
        return this.type == AppAliasType.Default;
    }

    @Override // adapterbase.MultiItem
    public int getItemType() {
        return this.kind == 0 ? 1001 : 1002;
    }

    public enum AppAliasType {
        Default,
        Calculator,
        Browser
    }
}
