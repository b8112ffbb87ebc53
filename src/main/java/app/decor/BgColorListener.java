/*
 * Handles a background colour chosen in the picker dialog. It stores the colour under the
 * background key in the ColorPrefs preferences, copies it into the owning ThemeActivity, and then
 * fires that activity's background-changed hook.
 */
package app.decor;

import android.content.Context;
import android.util.Log;

import app.main.ColorPrefs;

import petrov.kristiyan.colorpicker.ColorPicker;

public final class BgColorListener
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
		// A colour value of 0 is ignored, so neither the stored preference nor the activity's
		// field changes.
		if(color==0)
			return;

		Log.d("position", position + "");
		new ColorPrefs();
		Context context = activity;
		context.getSharedPreferences(ColorPrefs.prefsName, 0).edit().putInt(ColorPrefs.backgroundColorKey, color).apply();
		activity.setBgColor(color);

		activity.onBgColorChanged();

		try{
			String hexColor = String.format("#%06X", 0xFFFFFF & color);
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	public BgColorListener(ThemeActivity activity)
	{
		this.activity=activity;
	}

}
