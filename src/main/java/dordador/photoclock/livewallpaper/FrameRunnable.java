/*
 * One frame of the wallpaper loop: refreshes the orientation and the clock face size from the
 * current screen size, then draws.
 */
package dordador.photoclock.livewallpaper;

class FrameRunnable implements Runnable {
	final ClockEngine engine;
	FrameRunnable(ClockEngine engine){
		this.engine = engine;
	}
		public void run() {
		engine.wallpaper.updateOrientation();
		if(engine.wallpaper.clockFace!=null)
		engine.wallpaper.clockFace.setSize(engine.wallpaper.screenWidth, engine.wallpaper.screenHeight);
		engine.draw();
	}
}
