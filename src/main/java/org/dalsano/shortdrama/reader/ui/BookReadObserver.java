/*
 * Forwards each value delivered to this lifecycle Observer straight to
 * ReadBookActivity.bindBookState, together with the activity and view binding captured at
 * construction, so the observer keeps no state beyond those two references.
 */
package org.dalsano.shortdrama.reader.ui;

import androidx.lifecycle.Observer;

import org.quavitix.app.databinding.LabReadingActBookReadBinding;

public final class BookReadObserver implements Observer {

    public final LabReadingActBookReadBinding binding;
    public final ReadBookActivity activity;

    public BookReadObserver(LabReadingActBookReadBinding labReadingActBookReadBinding, ReadBookActivity readBookActivity) {
        this.activity = readBookActivity;
        this.binding = labReadingActBookReadBinding;
    }

    @Override
    public final void onChanged(Object obj) {
        LabReadingActBookReadBinding labReadingActBookReadBinding = this.binding;
        ReadBookActivity.bindBookState(activity, labReadingActBookReadBinding, obj);
    }
}
