/*
 * Pager adapter over a plain list of fragments. getItem and getCount read that list directly, so
 * the list has to be complete before the pager asks for pages.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The preview's pages: the cover page, then one page per page of the layout. The preview fills
 * fragments before it sets the adapter on its pager.
 */
public class PreviewPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Filled by the caller. The adapter never calls notifyDataSetChanged itself.
     */
    public final List<Fragment> fragments = new ArrayList<>();

    public PreviewPagerAdapter(FragmentManager fragmentManager) {
        // With this behaviour only the page on screen is resumed. The other pages stay started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
