/*
 * Runs the game headlessly under Robolectric with native graphics, as a manual check rather than
 * an assertion test. It builds and sets up GameActivity, then repeatedly advances the main looper
 * by one tick and renders the view into a new bitmap, stopping early once the activity is
 * finishing. The last bitmap is written as a PNG and the final game mode is printed.
 */
package com.RenveRex.DiscBlaster_I15;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the game as a user of this host runs it: mvn -q test -Dtest=Play [-Dframes=N]. Runs N
 * ticks, draws each frame and writes the last one to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Play
{
	@Test
	public void play() throws Exception
	{
		GameActivity t_activity=Robolectric.buildActivity(GameActivity.class).setup().get();
		int t_frames=Integer.parseInt(System.getProperty("frames","600"));
		Bitmap t_screen=null;
		for(int t_i=0;t_i<t_frames && !t_activity.isFinishing();t_i=t_i+1){
			// The tick length uses integer division, so a rate of 60 gives 16 ms, not 16.67.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000/bb_app.g_rate));
			t_screen=Bitmap.createBitmap(t_activity.m_view.getWidth(),t_activity.m_view.getHeight(),Bitmap.Config.ARGB_8888);
			t_activity.m_view.draw(new Canvas(t_screen));
		}
		// At least one frame must have run; with frames=0, or an activity already finishing,
		// t_screen is still null here.
		try(FileOutputStream t_out=new FileOutputStream("target/screen.png")){
			t_screen.compress(Bitmap.CompressFormat.PNG,100,t_out);
		}
		System.out.println("mode "+t_activity.m_app.m_GameMode+" after "+t_frames+" frames");
	}
}
