// Stand-in for the Minecraft server's Bukkit API: one firework explosion, made by its builder.
package org.bukkit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FireworkEffect {
	public enum Type {
		BALL, BALL_LARGE, STAR, BURST, CREEPER
	}

	private final boolean flicker;
	private final boolean trail;
	private final List<Color> colors;
	private final List<Color> fadeColors;
	private final Type type;

	private FireworkEffect(Builder builder) {
		flicker = builder.flicker;
		trail = builder.trail;
		colors = Collections.unmodifiableList(new ArrayList<>(builder.colors));
		fadeColors = Collections.unmodifiableList(new ArrayList<>(builder.fadeColors));
		type = builder.type;
	}

	public static Builder builder() {
		return new Builder();
	}

	public boolean hasFlicker() {
		return flicker;
	}

	public boolean hasTrail() {
		return trail;
	}

	public List<Color> getColors() {
		return colors;
	}

	public List<Color> getFadeColors() {
		return fadeColors;
	}

	public Type getType() {
		return type;
	}

	public static final class Builder {
		private boolean flicker;
		private boolean trail;
		private final List<Color> colors = new ArrayList<>();
		private final List<Color> fadeColors = new ArrayList<>();
		private Type type = Type.BALL;

		Builder() {
		}

		public Builder flicker(boolean flicker) {
			this.flicker = flicker;
			return this;
		}

		public Builder trail(boolean trail) {
			this.trail = trail;
			return this;
		}

		/**
		 * A null colour is accepted here; Bukkit rejects it with IllegalArgumentException.
		 */
		public Builder withColor(Color color) {
			colors.add(color);
			return this;
		}

		public Builder withFade(Color color) {
			fadeColors.add(color);
			return this;
		}

		public Builder with(Type type) {
			this.type = type;
			return this;
		}

		/**
		 * An effect with no colour builds here; Bukkit throws IllegalStateException.
		 */
		public FireworkEffect build() {
			return new FireworkEffect(this);
		}
	}
}
