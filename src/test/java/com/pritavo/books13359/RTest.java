/*
 * Walks R's nested classes by reflection and checks that each one keeps its ids within a single
 * upper-16-bit range not shared with any other class, that no id repeats, and that one layout id
 * stays fixed.
 */
package com.pritavo.books13359;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {
  @Test
  public void eachTypeHasItsOwnRangeAndNoIdRepeats() throws Exception {
    Set<Integer> ranges = new HashSet<>();
    Set<Integer> ids = new HashSet<>();
    for (Class<?> type : R.class.getDeclaredClasses()) {
      Integer range = null;
      for (Field field : type.getDeclaredFields()) {
        // getInt(null) reads a static field, so every field must be a static int or it throws.
        int id = field.getInt(null);
        String name = type.getSimpleName() + "." + field.getName();
        if (range == null) {
          // The unsigned shift keeps ids with the top bit set from giving a negative range.
          range = id >>> 16;
          assertTrue(name + " shares its type range", ranges.add(range));
        }
        assertEquals(name + " is outside its type range", (int) range, id >>> 16);
        assertTrue(name + " repeats an id", ids.add(id));
      }
    }
    assertEquals(2131427356, R.layout.activity_main);
  }
}
