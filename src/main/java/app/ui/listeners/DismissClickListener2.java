/*
 * Closes the given dialog on click; every kind, from 0 to 22 and through the default branch, calls
 * dismiss, so the kind value never changes the result.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

/**Common click listener for multiple places*/
public final class DismissClickListener2 implements View.OnClickListener {

    /**
     * Kept only for the switch below, so two listeners built with different kinds behave the same.
     */
    public final int kind;
    public final Dialog dialog;

    /**
     * A null dialog makes every click throw NullPointerException, since each branch calls dismiss
     * on it without a check.
     */
    public DismissClickListener2(Dialog d, int kind) {

        this.kind = kind;
        this.dialog = d;
    }

    @Override
    public void onClick(View v) {

        // To give one kind its own action, change only its case; the twenty-three numbered cases
        // and the default are identical, so removing a case just sends that kind to the default
        // with the same effect.
        switch (this.kind) {
            case 0: {

                this.dialog.dismiss();
                break;
            }
            case 1: {

                this.dialog.dismiss();
                break;
            }
            case 2: {

                this.dialog.dismiss();
                break;
            }
            case 3: {

                this.dialog.dismiss();
                break;
            }
            case 4: {

                this.dialog.dismiss();
                break;
            }
            case 5: {

                this.dialog.dismiss();
                break;
            }
            case 6: {

                this.dialog.dismiss();
                break;
            }
            case 7: {

                this.dialog.dismiss();
                break;
            }
            case 8: {

                this.dialog.dismiss();
                break;
            }
            case 9: {

                this.dialog.dismiss();
                break;
            }
            case 10: {

                this.dialog.dismiss();
                break;
            }
            case 11: {

                this.dialog.dismiss();
                break;
            }
            case 12: {

                this.dialog.dismiss();
                break;
            }
            case 13: {

                this.dialog.dismiss();
                break;
            }
            case 14: {

                this.dialog.dismiss();
                break;
            }
            case 15: {

                this.dialog.dismiss();
                break;
            }
            case 16: {

                this.dialog.dismiss();
                break;
            }
            case 17: {

                this.dialog.dismiss();
                break;
            }
            case 18: {

                this.dialog.dismiss();
                break;
            }
            case 19: {

                this.dialog.dismiss();
                break;
            }
            case 20: {

                this.dialog.dismiss();
                break;
            }
            case 21: {

                this.dialog.dismiss();
                break;
            }
            case 22: {

                this.dialog.dismiss();
                break;
            }
            // Catches negative kinds and any above 22.
            default:
                this.dialog.dismiss();
                break;
        }
    }
}
