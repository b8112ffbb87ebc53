package app.decor;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;

import app.main.ColorPrefs;

import petrov.kristiyan.colorpicker.ColorPicker;

public final class TitleColorListener
		implements ColorPicker.OnChooseColorListener
{
	public final ThemeActivity activity;

	@Override
	public void onCancel()
	{
	}

	@Override
	public void onChooseColor(int position, int color)
	{
		if(color==0)
			return;

		Log.d("position", position + "");
		new ColorPrefs();
		Context context = activity;
		// commit() writes synchronously, unlike apply() in BgColorListener.
		context.getSharedPreferences(ColorPrefs.prefsName, 0).edit().putInt(ColorPrefs.headerColorKey, color).commit();
		activity.setToolbarColor(color);

		// the first and the eighth swatch get a white title, all others a black one
		int textColor;
		if(position!=0 && position!=7)
			textColor=Color.BLACK;
		else
			textColor=Color.WHITE;

		// The text color is saved too, so onResume finds the prefs matching the fields and fires
		// no hooks again.
		ColorPrefs prefs = new ColorPrefs();
		prefs.setTextColor(activity, textColor);
		activity.setTitleColor(textColor);
		// Toolbar first: it also paints the drawer title, which must end on the title colour
		activity.onToolbarColorChanged();
		activity.onTitleColorChanged();
	}

	public TitleColorListener(ThemeActivity activity)
	{
		this.activity=activity;
	}

}
