package app.cmp;

import de.ixviren.mobile.cmp.CmpController;

import inject.MembersInjector;

public final class CmpFragmentInjector implements MembersInjector<CmpDialogFragment> {
    /**
     * Writes the value into cmpHandler as given, with no null check.
     */
    public static void injectCmpValue(CmpDialogFragment instance, CmpController cmpValue) {
        instance.cmpHandler = cmpValue;
    }
}
