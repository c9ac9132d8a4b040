/*
 * Fills a grid of promoted apps: each row gets a logo that Picasso fetches asynchronously from the
 * image URL array, and a title from Glob.appname1 at the same position. The row count comes from
 * the name array handed to the ArrayAdapter superclass, and isOnline gates all loading, so rows
 * built while offline stay empty.
 */
package seltavel.videoaudioeditorpro;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

public class GridAdapter extends ArrayAdapter<String>{

	private Activity context;
	private String[] imgid;
	private String[] itemname;
	Bitmap bitmap;


	public GridAdapter(Activity context, String[] itemname,
			String[] imgid) {
		super(context, R.layout.exitgrid, itemname);
		this.context = context;
		this.imgid = imgid;
		this.itemname = itemname;

	}

	/**
	 * Inflates a fresh row on every call and never reuses convertView. Any exception in the
	 * loading block, such as a position past the end of imgid or Glob.appname1, is swallowed, and
	 * the row is returned as far as it got.
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = context.getLayoutInflater();
		View rowview = inflater.inflate(R.layout.exitgrid, null, true);
		ImageView img = (ImageView) rowview.findViewById(R.id.iv_grid);
		TextView itemname=(TextView)rowview.findViewById(R.id.textview);

		// Logos and names are only shown when a network connection is available
		if(isOnline()){
			try{
				
				
				Picasso.with(getContext()).load(imgid[position]).into(img, new Callback() {
					
					@Override
					public void onSuccess() {
						
					}
					
					@Override
					public void onError() {
						
					}
				});
				itemname.setText(Glob.appname1[position]);

			}
			catch (Exception e) {
			}
		}

		return rowview;
	}

	
	
	public boolean isOnline() {
		ConnectivityManager cm = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
		return cm.getActiveNetworkInfo() != null &&
		       cm.getActiveNetworkInfo().isConnectedOrConnecting();
	}
	
	
	
}
