/*
 * Checks likes and favorites against the test picture server, where N.txt in a room folder holds
 * the like count of photo N. A like raises that count once, stores the photo as a favorite and
 * reports earlier ratings. The favorites screen browses saved photos across rooms, and a like
 * there removes the shown photo from the list until none are left. A non-numeric count opens the
 * error message.
 */
package com.zalritra.home;

import static com.zalritra.home.AppHost.ROOMS;
import static com.zalritra.home.AppHost.fetch;
import static com.zalritra.home.AppHost.mainScreen;
import static com.zalritra.home.AppHost.opened;
import static com.zalritra.home.AppHost.openedOne;
import static com.zalritra.home.AppHost.start;
import static com.zalritra.home.AppHost.waitUntil;
import static com.zalritra.home.RoomTest.assertShows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.zalritra.home.options.XMLSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VoteAndFavoritesTest {

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/**
	 * Likes the shown photo and waits for the vote screen to load its text.
	 */
	private static AcVote vote(AcLoadCategoryPic room) throws Exception {
		room.findViewById(R.id.b_like).performClick();
		AcVote vote = start(openedOne(room));
		waitUntil(() -> text(vote, R.id.tv_vote).length() > 0);
		return vote;
	}

	@Test
	public void likeCountsOnceAndKeepsAFavorite() throws Exception {
		AcMain main = mainScreen();
		main.findViewById(R.id.iv_corridor).performClick();
		AcLoadCategoryPic room = start(openedOne(main));
		waitUntil(() -> text(room, R.id.tv_counter).length() > 0);
		// The count is read from the server before voting, so the expected text is computed from
		// it.
		String count = fetch(ROOMS + "Corridor/1.txt");

		AcVote vote = vote(room);
		assertEquals("You and " + count + " people like this photo", text(vote, R.id.tv_vote));
		int liked = Integer.parseInt(count) + 1;
		// The server count rises by one, for example from 5 to 6, and photo 1 is stored as a
		// corridor favorite.
		waitUntil(() -> fetch(ROOMS + "Corridor/1.txt").equals(String.valueOf(liked)));
		assertEquals("1", XMLSettings.readPreferences(main, "preference_project_home_corridor", "1"));
		vote.findViewById(R.id.iv_vote).performClick();
		assertTrue(vote.isFinishing());

		AcVote again = vote(room);
		// A second like shows the same count plus the already-rated line.
		assertEquals("You and " + count + " people like this photo\nYou have already rated this photo.",
				text(again, R.id.tv_vote));
		shadowOf(Looper.getMainLooper()).idle();
		// After idling, the server count is still the once-raised value.
		assertEquals(String.valueOf(liked), fetch(ROOMS + "Corridor/1.txt"));
	}

	@Test
	public void wordyVoteCountOpensTheErrorMessage() throws Exception {
		// A non-numeric count for photo 3 makes the vote screen finish behind an error message.
		AppHost.put(ROOMS + "Kid_Room/3.txt", "many");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), AcVote.class)
				.putExtra(AcVote.EXTRA_VOTE_PICTURE, 3)
				.putExtra("EXTRA_CUSTOM_SERVER_URL", ROOMS + "Kid_Room/");
		AcVote vote = start(intent);
		waitUntil(() -> vote.isFinishing());

		assertTrue(openedOne(vote).getBooleanExtra(AcMessage.EXTRA_ERROR_MESSAGE, false));
	}

	@Test
	public void favoritesOfTwoRoomsBrowseAndGoWhenDisliked() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		// Seeds kitchen photo 2 and living room photo 1 as favorites; the kitchen entry is shown
		// first.
		XMLSettings.savePreferences(app, "preference_project_home_kitchen", "2", "2");
		XMLSettings.savePreferences(app, "preference_project_home_living_room", "1", "1");
		AcMain main = mainScreen();
		main.findViewById(R.id.iv_favorites).performClick();
		AcLoadFavorites favorites = start(openedOne(main));
		assertEquals("Favorites", text(favorites, R.id.tv_title));
		assertEquals("1 / 2", text(favorites, R.id.tv_counter));
		assertShows(favorites, "Kitchen", 2);

		// Next and previous wrap over the two favorites, as in a room.
		favorites.findViewById(R.id.b_next).performClick();
		assertEquals("2 / 2", text(favorites, R.id.tv_counter));
		assertShows(favorites, "Living_Room", 1);
		favorites.findViewById(R.id.b_next).performClick();
		assertEquals("1 / 2", text(favorites, R.id.tv_counter));
		assertShows(favorites, "Kitchen", 2);
		favorites.findViewById(R.id.b_previous).performClick();
		assertEquals("2 / 2", text(favorites, R.id.tv_counter));
		assertShows(favorites, "Living_Room", 1);

		// A like on the favorites screen removes the shown photo. The counter drops to 1 / 1, the
		// remaining photo is shown and the living room entry becomes empty.
		favorites.findViewById(R.id.b_like).performClick();
		assertEquals("1 / 1", text(favorites, R.id.tv_counter));
		assertShows(favorites, "Kitchen", 2);
		assertEquals("", XMLSettings.readPreferences(app, "preference_project_home_living_room", "1"));
		assertFalse(favorites.isFinishing());
		favorites.findViewById(R.id.b_like).performClick();
		// Removing the last favorite closes the screen and leaves the kitchen preferences empty.
		assertTrue(favorites.isFinishing());
		assertTrue(app.getSharedPreferences("preference_project_home_kitchen", 0).getAll().isEmpty());
	}

	@Test
	public void noFavoritesSaysSoAndCloses() throws Exception {
		AcMain main = mainScreen();
		main.findViewById(R.id.iv_favorites).performClick();
		AcLoadFavorites favorites = start(openedOne(main));

		// With no favorites stored, a toast says so and the screen closes without opening
		// anything.
		assertEquals(main.getString(R.string.favorite_pictures_missing), ShadowToast.getTextOfLatestToast());
		assertTrue(favorites.isFinishing());
		assertTrue(opened(favorites).isEmpty());
	}
}
