package com.zalritra.home.anim;

public enum Action {

	/** animate starting from this frame when it finishes */
	START,
	/** at the last frame, jump back to the START frame */
	JUMP,
	/** Flag to use that no flag on the frame. */
	NO_FLAG, 
	/** Stop the animation */
	STOP,
	/** Sound will be played */
	SOUND,
	/** Start shaking everything from here. */
	START_SHAKE;
}
