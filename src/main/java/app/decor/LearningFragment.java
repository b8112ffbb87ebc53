package app.decor;

import android.view.View;

import app.animals.adapter.AnimalAdapter;
import app.main.LetterList;
import app.model.LetterItem;
import app.decor.ui.BaseLearningFragment;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.torvirio.R;

import java.util.HashMap;
import java.util.List;

public final class LearningFragment extends BaseLearningFragment
		implements AnimalAdapter.OnCardClickListener
{
	public HashMap cachedViews;

	@Override
	public List<LetterItem> getItems()
	{
		return LetterList.getLetterItems();
	}

	@Override
	public void A()
	{
		super.A();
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
		FirebaseAnalytics.getInstance(k())
				.a(a(R.string.ABC),null);
		String title = a(R.string.abcd_learning);
		return title;
	}

	@Override
	public void loadBackgroundColor()
	{
		super.loadBackgroundColor();
		this.getAdapter2().a.a();
	}

	@Override
	public void loadTextColor()
	{
		super.loadTextColor();
		this.getAdapter2().a.a();
	}

	@Override
	public View getCachedView(int viewId)
	{
		if (this.cachedViews == null) {
			this.cachedViews = new HashMap();
		}

		View itemView = (View)this.cachedViews.get(viewId);
		if (itemView == null) {
			View rootView = this.H;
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
