/*
 * Encodes the stored coordinate as a K-code and broadcasts it as a navigation request: startNavi
 * calls Encode, wraps the result in a fixed TNC string and sends it through the stored Context.
 */
package com.example.startcld;

import android.content.Context;
import android.content.Intent;

public class StartCld {
	private double gcjlat;
	private double gcjlon;
	private Context mContext;
	public StartCld(double lat,double lon,Context context)
	{	gcjlat=lat;
		gcjlon=lon;
		mContext=context;
	}
	
	public void startNavi()
	{
    	Intent it=new Intent();
    	it.setAction("android.NaviOne.CldStdTncReceiver");
		String kcode = Encode(gcjlon,gcjlat);

    	it.putExtra("CLDTNC", "(TNC,002,3,"+kcode+",,,,A,H)");	
    	mContext.sendBroadcast(it);
	}
	

	String codes = "0123456789abcdefghijkmnpqrstuvwxyz";

	// Builds the K-code: a quadrant digit followed by four base-34 digits each for longitude and latitude.
	public String Encode(double gcjlon, double gcjlat) {
		StringBuffer Kcode = new StringBuffer();
		// Values become millionths of a degree, offset from 70°E and 5°N; 35,000,000 splits each
		// axis into two halves.
		gcjlat = gcjlat * 1E6;
		gcjlon = gcjlon * 1E6;

		gcjlon = gcjlon - 70000000;
		gcjlat = gcjlat - 5000000;

		if (gcjlat > 35000000) {
			if (gcjlon <= 35000000) {
				Kcode.append("6");
			} else {
				Kcode.append("5");
			}
		} else {
			if (gcjlon <= 35000000) {
				Kcode.append("7");
			} else {
				Kcode.append("8");
			}
		}

		// The quadrant digit records which half was taken, so each axis is reduced into that half.
		if (gcjlon > 35000000) {
			gcjlon = gcjlon - 35000000;
		}
		if (gcjlat > 35000000) {
			gcjlat = gcjlat - 35000000;
		}
		Kcode.append(encode(gcjlon));
		Kcode.append(encode(gcjlat));

		return Kcode.toString();
	}

	public String encode(double v) {
		StringBuffer pch = new StringBuffer();
		// An offset of 35,000,000 scales to 1,260,000, below 34^4 = 1,336,336, so four digits fit,
		// written least significant first.
		v = v * 9.0 / 250.0;
		for (int i = 0; i < 4; i++) {
			pch.append(codes.charAt((int) (v % 34)));
			v = v / 34;
		}
		return pch.toString();
	}
}
