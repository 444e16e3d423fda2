/*
 * Tracks a one-based cursor that runs from 1 to a caller-set last value and wraps at both ends.
 */
package com.zalritra.home.objects;

public class Position {
	
	private Integer mFirst = 1;
	/**
	 * Null until setLast is called; next unboxes it and throws NullPointerException before then.
	 */
	private Integer mLast;
	private Integer mCurrent = mFirst;

	/**
	 * @return Following position
	 */
	public Integer next() {
		// With last set to 3, a current of 3 becomes 1, and any current above last also resets to
		// 1.
		if (mCurrent >= mLast) {
			this.mCurrent = mFirst;
		} else if (mCurrent < mLast) {
			this.mCurrent += 1;
		}

		return this.mCurrent;
	}

	/**
	 * @return Previous position
	 */
	public Integer previous() {
		if (this.mCurrent == this.mFirst) {
			this.mCurrent = this.mLast;
		} else {
			this.mCurrent -= 1;
		}

		return this.mCurrent;
	}

	public Integer getCurrent() {
		return mCurrent;
	}

	public void setCurrent(Integer current) {
		this.mCurrent = current;
	}

	public Integer getFirst() {
		return mFirst;
	}

	public Integer getLast() {
		return mLast;
	}

	public void setLast(Integer last) {
		this.mLast = last;
	}
}
