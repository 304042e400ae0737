/*
 * Walks every nested class of R by reflection and checks that each public constant resolves to the
 * resource named by package, type and field. Every layout is also inflated, and the total number
 * of constants is pinned.
 */
package com.fenvalin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.view.LayoutInflater;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    @Test
    public void everyConstantOfRNamesItsResourceAndEveryLayoutInflates() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        int count = 0;
        for (Class<?> type : R.class.getClasses()) {
            for (Field field : type.getFields()) {
                // R constants are static, so a null receiver is used.
                int id = field.getInt(null);
                assertEquals("com.fenvalin:" + type.getSimpleName() + "/" + field.getName(),
                        context.getResources().getResourceName(id));
                if (type == R.layout.class) {
                    // A null root inflates the layout standalone.
                    assertNotNull(LayoutInflater.from(context).inflate(id, null));
                }
                count++;
            }
        }
        // Adding or removing any resource constant changes this total and fails the test.
        assertEquals(334, count);
    }
}
