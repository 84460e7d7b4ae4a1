/*
 * Renders a second count through StringFormatter with the US locale, splitting it into days,
 * hours, minutes and seconds and choosing a shorter pattern when the leading day or hour field is
 * zero.
 */
package com.jaltelor.jaltelor.util;

import com.music.yizuu.util.StringFormatter;

import java.util.Locale;

/**
 * Formatiert eine Dauer in Sekunden als "%d:%02d:%02d:%02d", "%d:%02d:%02d"
 * bzw. "%d:%02d".
 */

public class DurationFormatter {
	private DurationFormatter() {
	}

	public static String formatDuration(long duration) {
		// Clamping makes every field zero, so the minutes-and-seconds pattern is used.
		if (duration < 0) {
			duration = 0;
		}

		final long days = duration / (3600 * 24);
		duration %= (3600 * 24);
		final long hours = duration / 3600;
		duration %= 3600;
		final long minutes = duration / 60;
		final long seconds = duration % 60;

		// 3725 seconds gives 0 days, 1 hour, 2 minutes and 5 seconds, so the three-field pattern
		// is chosen.
		if (days > 0) {
			return StringFormatter.format(Locale.US, "%d:%02d:%02d:%02d", days, hours, minutes, seconds);
		} else if (hours > 0) {
			return StringFormatter.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds);
		} else {
			return StringFormatter.format(Locale.US, "%d:%02d", minutes, seconds);
		}
	}
}
