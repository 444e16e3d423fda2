/*
 * Holds one fixed animation script as an ordered array of Frame entries, each pairing a drawable
 * with an Action flag and, for one entry, a raw sound resource.
 */
package com.zalritra.home.frames;

import com.zalritra.home.R;
import com.zalritra.home.anim.Action;
import com.zalritra.home.objects.Frame;

public class FramesTalking {

	/**
	 * The sequence opens and closes on my_frame_01; between them the talking drawables run from 4
	 * up to 10 and back down to 4, with the SOUND entry placed before START and the last entry
	 * flagged JUMP.
	 */
	public Frame frames[] = {
			new Frame(R.drawable.my_frame_01, Action.NO_FLAG),
			new Frame(R.drawable.my_talking_4, R.raw.assistant_tonee_ads, Action.SOUND),
			new Frame(R.drawable.my_talking_4, Action.START),
			new Frame(R.drawable.my_talking_5, Action.NO_FLAG),
			new Frame(R.drawable.my_talking_6, Action.NO_FLAG),
			new Frame(R.drawable.my_talking_7, Action.NO_FLAG),
			new Frame(R.drawable.my_talking_8, Action.NO_FLAG),
			new Frame(R.drawable.my_talking_9, Action.NO_FLAG),
			new Frame(R.drawable.my_talking_10, Action.NO_FLAG),
			new Frame(R.drawable.my_talking_9, Action.NO_FLAG),
			new Frame(R.drawable.my_talking_8, Action.NO_FLAG),
			new Frame(R.drawable.my_talking_7, Action.NO_FLAG),
			new Frame(R.drawable.my_talking_6, Action.NO_FLAG),
			new Frame(R.drawable.my_talking_5, Action.NO_FLAG),
			new Frame(R.drawable.my_talking_4, Action.NO_FLAG),
			new Frame(R.drawable.my_frame_01, Action.JUMP),
	};
}
