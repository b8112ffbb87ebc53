/*
 * Shows the alphabet cards by handing LetterList's letters to LearningFragment. It logs an
 * analytics event each time the title is fetched, and makes the adapter rebind after the
 * background or card colours reload. findViewById results are kept in cachedViews, which
 * onDestroyView and clearViewCache empty so that no view from a discarded layout is handed back.
 */
package app.animals;

import android.view.View;

import app.animals.adapter.AnimalAdapter;
import app.main.LetterList;
import app.model.LetterItem;
import app.animals.ui.LearningFragment;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.torvirio.R;

import java.util.HashMap;
import java.util.List;

public final class HomeFragment extends LearningFragment
		implements AnimalAdapter.OnCardClickListener
{
	/**
	 * Raw map from boxed view id to the View found for it, or null. It stays null until the first
	 * getCachedView call creates it.
	 */
	public HashMap cachedViews;

	@Override
	public List<LetterItem> getItems()
	{
		return LetterList.getLetterItems();
	}

	@Override
	public void onDestroyView()
	{
		super.onDestroyView();
		// Cleared so later lookups search the root view again.
		HashMap views = this.cachedViews;
		if (views != null) {
			views.clear();
		}

	}

	@Override
	public String getTitle()
	{

		// Each call also logs an analytics event named by the ABC string.
		FirebaseAnalytics.getInstance(getContext())
				.logEvent(getString(R.string.ABC),null);
		String title = getString(R.string.abcd_learning);
		return title;
	}

	@Override
	public void loadBackgroundColor()
	{
		super.loadBackgroundColor();
		// Rebinds every card so that bound cards take up the colours the superclass just loaded.
		this.getAdapter().notifyDataSetChanged();
	}

	@Override
	public void loadCardColor()
	{
		super.loadCardColor();
		// Same rebind, here after the card colours load.
		this.getAdapter().notifyDataSetChanged();
	}

	@Override
	public View getCachedView(int viewId)
	{
		if (this.cachedViews == null) {
			this.cachedViews = new HashMap();
		}

		View itemView = (View)this.cachedViews.get(viewId);
		if (itemView == null) {
			View rootView = this.getView();
			// Without a root view nothing is cached, so a lookup made after the view exists still
			// searches it.
			if (rootView == null){
				return null;
			}

			itemView = rootView.findViewById(viewId);

			// A missing id stores null, which counts as uncached on the next lookup.
			this.cachedViews.put(viewId, itemView);
		}

		return itemView;
	}

	@Override
	public void clearViewCache() {
		HashMap views = this.cachedViews;
		if (views != null) {
			views.clear();
		}
	}
}
