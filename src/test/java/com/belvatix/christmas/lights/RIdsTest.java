package com.belvatix.christmas.lights;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;

import com.belvatix.android.shared.BuyResourceIds;
import com.belvatix.android.shared.LayoutIds;
import com.belvatix.android.shared.StringIds;
import com.belvatix.android.shared.StyleableIds;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Each numeric id that the code keeps in its id classes equals the id aapt gave the resource of the
 * same name, and the packed resource table resolves that number to that name.
 */
@RunWith(RobolectricTestRunner.class)
public class RIdsTest {

    @Test
    public void idClassesAgreeWithGeneratedResources() throws Exception {
        // Each pair is a kept id class and the generated class it must agree with. Drawables and
        // BuyResourceIds are checked against R.anim.
        Class<?>[][] pairs = {
            {Layouts.class, R.layout.class}, {LayoutIds.class, R.layout.class},
            {Strings.class, R.string.class}, {StringIds.class, R.string.class},
            {ViewIds.class, R.id.class}, {com.belvatix.android.shared.ViewIds.class, R.id.class},
            {Drawables.class, R.anim.class}, {BuyResourceIds.class, R.anim.class},
            {XmlResources.class, R.xml.class}, {StyleableIds.class, R.styleable.class}};
        Resources res = RuntimeEnvironment.getApplication().getResources();
        int matched = 0;
        for (Class<?>[] pair : pairs) {
            for (Field kept : pair[0].getDeclaredFields()) {
                Field generated;
                try {
                    // A kept field with no generated field of the same name is skipped. The count
                    // at the end fails the test if too much is skipped this way.
                    generated = pair[1].getField(kept.getName());
                } catch (NoSuchFieldException e) {
                    continue;
                }
                String name = pair[0].getSimpleName() + "." + kept.getName();
                // Styleable arrays hold attribute ids and are compared element by element.
                if (kept.getType() == int[].class) {
                    assertArrayEquals(name, (int[]) generated.get(null), (int[]) kept.get(null));
                } else {
                    assertEquals(name, generated.getInt(null), kept.getInt(null));
                    // Styleable int constants are indexes into those arrays, not resource ids, so
                    // they have no entry name to look up.
                    if (pair[1] != R.styleable.class) {
                        // The number must also resolve back to the field's own name in the packed
                        // table.
                        assertEquals(name, kept.getName(), res.getResourceEntryName(kept.getInt(null)));
                    }
                }
                matched++;
            }
        }
        // layouts, anims, xml, ids and strings that the code reads by number, plus the styleable
        assertTrue("matched " + matched, matched >= 80);
    }
}
