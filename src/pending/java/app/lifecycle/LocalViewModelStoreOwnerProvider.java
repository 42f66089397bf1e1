/*
 * Provides a static H_2 built from U_2.v and ProviderKind.INSTANCE, plus a lookup that reads a
 * ViewModelStoreOwner from it through the composer. When that read yields null, the lookup uses
 * ViewTreeViewModelStoreOwner.get on the View read through P_2.f.
 */
package app.lifecycle;

import P.H_2;
import P.U_2;
import P.p_2;

import android.view.View;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;

import x0.P_2;

public abstract class LocalViewModelStoreOwnerProvider {
    public static final H_2 LocalViewModelStoreOwner;

    static {
        ProviderKind defaultFactory = ProviderKind.INSTANCE;
        U_2 policy = U_2.v;
        LocalViewModelStoreOwner = new H_2(policy, defaultFactory);
    }

    /**
     * Can return null only when both the composer read and the view-tree lookup find no owner.
     */
    public static ViewModelStoreOwner currentViewModelStoreOwner(p_2 composer) {
        composer.Z(-584162872);
        ViewModelStoreOwner store = (ViewModelStoreOwner) composer.m(LocalViewModelStoreOwner);
        if (store == null) {
            // Fall back to the owner attached to the current view tree
            composer.Z(1382572291);
            store = ViewTreeViewModelStoreOwner.get((View) composer.m(P_2.f));
            // Pairs with the Z call inside the if; the later t(false) pairs with the outer Z, so
            // both calls stay matched on either path.
            composer.t(false);
        }
        composer.t(false);
        return store;
    }
}
