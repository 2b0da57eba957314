// Stand-in for a minified library name: Hilt's component manager of a view (final in the library, so this
// one holds it and hands generatedComponent() on to it).
package Uf;

import android.view.View;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public final class i_2 implements GeneratedComponentManager<Object> {
    private final ViewComponentManager manager;

    public i_2(View view, boolean hasFragmentBindings) {
        manager = new ViewComponentManager(view, hasFragmentBindings);
    }

    @Override
    public Object generatedComponent() {
        return manager.generatedComponent();
    }
}
