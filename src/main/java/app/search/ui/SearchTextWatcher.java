/*
 * Connects the search input to the fragment's query stream and screen state. An empty text clears
 * the results list (when one exists), restores the placeholder and hides the keyboard. Any other
 * text turns the progress bar on and pushes the text to the query subject. onTextChanged shows the
 * clear button only for text that is not blank after trimming.
 */
package app.search.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.List;

import serie.MediaItem2;

public final class SearchTextWatcher implements TextWatcher {
    public final PublishSubject<String> querySubject;
    public final SearchFragment fragment;

    public SearchTextWatcher(SearchFragment searchFragment, PublishSubject<String> querySubject) {
        this.fragment = searchFragment;
        this.querySubject = querySubject;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // When results is null, the placeholder, no-results and clear-button views keep their
        // current state.
        if (editable.toString().equals("")) {
            List<MediaItem2> list = this.fragment.results;
            if (list != null) {
                list.clear();
                this.fragment.binding.searchPlaceholder.setVisibility(View.VISIBLE);
                this.fragment.binding.noResultsLayout.setVisibility(View.GONE);
                this.fragment.binding.clearButton.setVisibility(View.GONE);
            }
        }
        // Text with only spaces is not empty, so it still shows progress and is queried. The clear
        // button stays hidden for it because onTextChanged trims.
        if (editable.toString().isEmpty()) {
            this.fragment.hideKeyboard();
        } else {
            this.fragment.binding.progressBar.setVisibility(View.VISIBLE);
            this.querySubject.onNext(editable.toString());
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Example: "  " trims to length 0 and hides the button, while " a" shows it.
        if (charSequence.toString().trim().length() == 0) {
            this.fragment.binding.clearButton.setVisibility(View.GONE);
        } else {
            this.fragment.binding.clearButton.setVisibility(View.VISIBLE);
        }
    }
}
