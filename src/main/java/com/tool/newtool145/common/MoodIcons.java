package com.tool.newtool145.common;

import com.gyjc.dofm.R;

/**
 * The images of the home animations (types 1 to 4) and of the diary moods (1 to 8).
 */
public final class MoodIcons {
    /**
     * Index i holds type i+1, so reordering this array changes which image each saved type shows.
     */
    private static final int[] ANIMS = {R.mipmap.ic_anim_01, R.mipmap.ic_anim_02, R.mipmap.ic_anim_03,
            R.mipmap.ic_anim_04};
    private static final int[] MOODS = {R.mipmap.ic_mood_01, R.mipmap.ic_mood_02, R.mipmap.ic_mood_03,
            R.mipmap.ic_mood_04, R.mipmap.ic_mood_05, R.mipmap.ic_mood_06, R.mipmap.ic_mood_07,
            R.mipmap.ic_mood_08};

    private MoodIcons() {
    }

    public static final class AnimTypeResolver {

        private AnimTypeResolver() {
        }

        /**
         * The image of animation type 1 to 4; 0 (no image) for any other type.
         */
        public static int getAnimResId(int type) {
            // For example, type 4 reads ANIMS[3], while type 0 or 5 returns 0.
            return type >= 1 && type <= ANIMS.length ? ANIMS[type - 1] : 0;
        }

        /**
         * The icon of mood 1 to 8, as MoodDialog reports it; 0 (no image) for any other mood.
         */
        public static int getMoodIcon(int mood) {
            // Mood 8 reads MOODS[7], the last entry; mood 9 gives 0.
            return mood >= 1 && mood <= MOODS.length ? MOODS[mood - 1] : 0;
        }
    }
}
