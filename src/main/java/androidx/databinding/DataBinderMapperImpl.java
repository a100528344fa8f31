/*
 * Builds a layout's binding by reflection: it turns the layout's resource entry name into a class
 * name under the app's databinding package and calls that class's View constructor on the inflated
 * root.
 */
package androidx.databinding;

import android.view.View;

/**
 * The app's layout-to-binding map, which a real build generates: the binding of layout
 * "activity_main" is com.tool.newtool145.databinding.ActivityMainBinding.
 */
class DataBinderMapperImpl {

    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T getDataBinder(View root, int layoutId) {
        StringBuilder name = new StringBuilder("com.tool.newtool145.databinding.");
        // Each underscore part is capitalised and joined, so activity_diary_edit becomes
        // ActivityDiaryEditBinding.
        for (String part : root.getResources().getResourceEntryName(layoutId).split("_")) {
            name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        try {
            // The class needs a public constructor that takes one View; a missing class or
            // constructor surfaces as IllegalStateException with the built name.
            return (T) Class.forName(name.append("Binding").toString()).getConstructor(View.class).newInstance(root);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No binding for layout " + name, e);
        }
    }
}
