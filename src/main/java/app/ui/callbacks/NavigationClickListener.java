/*
 * Routes a view click to the branch chosen by the id given at construction, and casts the stored
 * target to the type that branch expects. Branches trigger toolbar or item clicks on genre and
 * detail screens, start sign-in, or submit a card payment method. Another branch returns from
 * payment details to the splash screen. Any unlisted id opens a cropped gallery image picker, but
 * only once a profile name has been entered.
 */
package app.ui.callbacks;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.my.target.d6_2;
import com.my.target.r3_2;
import com.stripe.android.model.PaymentMethodCreateParams;
import com.zalmerix.ui.login.LoginActivity;
import com.zalmerix.ui.moviedetails.MovieDetailsActivity;
import com.zalmerix.ui.payment.Payment;
import com.zalmerix.ui.payment.PaymentDetails;
import com.zalmerix.ui.splash.SplashActivity;
import com.zalmerix.ui.users.UserProfiles;

import genres.GenreListFragment;
import app.ui.browse.GenresFragment;
import genres.SubGenresFragment;

import java.util.Objects;

import picker.PickerBuilder;

import pickersource.ImageSource;

/**
 * this class is a generic click listener that runs the click handler selected by id on the given target
 */
public final class NavigationClickListener implements View.OnClickListener
{
	/**
	 * Ids 0 to 8 have their own cases, listed out of order; any other value, including negatives,
	 * reaches the default avatar-picker branch.
	 */
	public final int id;
	public final Object target;

	public NavigationClickListener(Object target,int id)
	{
		this.target = target;
		this.id = id;
	}

	@Override
	public void onClick(View view)
	{
		switch (id)
		{

			// Ids 2, 3 and 4 each fire the toolbar title's own click handler, on different genre
			// screens.
			case 2: {
                SubGenresFragment fragment = (SubGenresFragment) target;
                fragment.binding.toolbarTitle.performClick();
                break;
            }

			case 3: {
                GenreListFragment fragment = (GenreListFragment) target;
                fragment.binding.toolbarTitle.performClick();
                break;
            }


			case 0:
                d6_2.c((d6_2) target,view);
                break;

			case 1:
                r3_2.a((r3_2) target,view);
                break;

			case 4: {
                GenresFragment fragmentGenres = (GenresFragment) target;
                fragmentGenres.binding.toolbarTitle.performClick();
                break;
            }

			case 5: {
                LoginActivity activity = (LoginActivity) target;
                activity.startActivityForResult(activity.googleSignInClient.getSignInIntent(), 9002);
                break;
            }

			case 6: {
                MovieDetailsActivity detailsActivity = (MovieDetailsActivity) target;
                detailsActivity.binding.suggestedItem.performClick();
                break;
            }

			case 7: {
                Payment payment = (Payment) target;
                // Hiding the pay button before the asynchronous call keeps it from being pressed
                // again while the payment method is created.
                payment.binding.payButton.setVisibility(View.GONE);
                payment.binding.progressBar.setVisibility(View.VISIBLE);
                // Card parameters are read from the widget before the request; the result goes to
                // a PaymentMethodCallback bound to this Payment screen.
                PaymentMethodCreateParams params = payment.binding.cardInputWidget.getPaymentMethodCreateParams();
                payment.binding.cardInputWidget.setCardHint("12121");
                payment.stripe.createPaymentMethod(params, new Payment.PaymentMethodCallback(payment));
                break;
            }

			case 8: {
                PaymentDetails details = (PaymentDetails) target;
                // Finishing after starting the splash screen removes the payment details screen
                // from the back stack.
                details.startActivity(new Intent(details, SplashActivity.class));
                details.finish();
                break;
            }

			default: {
                UserProfiles profiles = (UserProfiles) target;
                String profileName = Objects.requireNonNull(profiles.binding.profileNameLayout.getEditText()).getText().toString();
                // An empty name blocks the picker and shows a toast instead.
                if (!profileName.isEmpty())
                {
                    PickerBuilder builder = new PickerBuilder(profiles);
                    // A crop ratio of 1.0 by 1.0 gives a square crop, and picked images are
                    // limited to 1080 by 1920 and to PNG or JPEG MIME types.
                    builder.crop = true;
                    builder.imageSource = ImageSource.GALLERY;
                    builder.mimeTypes = new String[]{"image/png", "image/jpg", "image/jpeg"};
                    builder.maxWidth = 1080;
                    builder.maxHeight = 1920;
                    builder.cropX = 1.0f;
                    builder.cropY = 1.0f;
                    builder.crop = true;
                    builder.start();
                }
                else
                {
                    Toast.makeText(profiles, "You must choose a profile name before choosing an avatar !", Toast.LENGTH_SHORT).show();

                }
                break;
            }
		}
	}

}
