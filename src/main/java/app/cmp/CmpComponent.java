/*
 * Declares the one method that injects members into a CmpDialogFragment.
 */
package app.cmp;

public interface CmpComponent {
    void inject(CmpDialogFragment cmpDialogFragment);
}
