/*
 * The Config gives a 360x640 dp screen at xhdpi, which is 720x1280 px. Native graphics mode makes
 * drawing into the bitmap produce real pixels.
 */
package com.dalnovex.siamwedding;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command: launches the app from its launcher activity, lets the splash open the
 * main screen and saves a PNG of it. Left out of the test suite.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = { RealTabHost.class, RealTabHost.RealTabSpec.class })
public class StartApp {

	@Test
	public void start() throws Exception {
		Activity tMain = TestApp.start();
		TestApp.waitFor(() -> true);
		View tDecor = tMain.getWindow().getDecorView();
		// The bitmap takes the decor view's laid-out size, so the picture matches the configured
		// screen.
		Bitmap tBitmap = Bitmap.createBitmap(tDecor.getWidth(), tDecor.getHeight(), Bitmap.Config.ARGB_8888);
		tDecor.draw(new Canvas(tBitmap));
		// The path is relative to the working directory the test runs in.
		File tFile = new File("target/main-screen.png").getAbsoluteFile();
		try (FileOutputStream tOut = new FileOutputStream(tFile)) {
			// PNG is lossless, so the quality value of 100 has no effect.
			tBitmap.compress(Bitmap.CompressFormat.PNG, 100, tOut);
		}
		System.out.println("Main screen saved to " + tFile);
	}
}
