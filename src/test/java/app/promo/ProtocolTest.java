/*
 * Checks the promotion and product protocol types: how one promotion state merges another, how an
 * item's validity and equality work, and which state type the product response is built on.
 */
package app.promo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.ParameterizedType;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ProtocolTest {
    private final PromotionResponse response = new PromotionResponse();

    @Test
    public void mergeTakesOnlyWhatTheOtherStateHasSet() {
        PromotionResponse.PromotionState state = response.new PromotionState();
        List<PromotionResponse.PromotionItem> items = List.of(response.new PromotionItem());
        state.items = items;
        state.priority = 3;
        state.weight = 2f;
        state.maxAge = 7f;
        // Merging a fresh state leaves everything as it was, so fields the source never set must
        // be skipped, not copied.
        state.mergeFrom(response.new PromotionState());
        assertSame(items, state.items);
        assertEquals(3, state.priority);
        assertEquals(2f, state.weight, 0f);
        assertEquals(7f, state.maxAge, 0f);

        // Values set explicitly to zero or empty still replace 3 and 7. Merge therefore tracks
        // which fields were set instead of testing for non-zero.
        PromotionResponse.PromotionState other = response.new PromotionState();
        other.items = List.of();
        other.priority = 0;
        other.weight = 0.5f;
        other.maxAge = 0f;
        other.active = true;
        state.mergeFrom(other);
        assertSame(other.items, state.items);
        assertEquals(0, state.priority);
        assertEquals(0.5f, state.weight, 0f);
        assertEquals(0f, state.maxAge, 0f);
        assertTrue(state.active);
    }

    @Test
    public void itemIsValidUntilItsTimeAndEqualById() {
        PromotionResponse.PromotionItem item = response.new PromotionItem();
        item.id = "spring";
        // An item with no duration set counts as valid.
        assertTrue(item.isValid());
        // Integer.MAX_VALUE must stay valid, so the time arithmetic must not overflow into the
        // past, while a one-second duration must already be invalid.
        item.durationSec = Integer.MAX_VALUE;
        assertTrue(item.isValid());
        item.durationSec = 1;
        assertFalse(item.isValid());

        PromotionResponse.PromotionItem same = response.new PromotionItem();
        same.id = "spring";
        // Equality and the hash code depend on id alone, so changing the id breaks equality.
        assertEquals(item, same);
        assertEquals(item.hashCode(), same.hashCode());
        same.id = "autumn";
        assertNotEquals(item, same);
    }

    @Test
    public void productResponseCarriesProductState() {
        // Reads the generic superclass by reflection, so the test fails if ProductResponse stops
        // passing ProductState as its first type argument.
        ParameterizedType envelope = (ParameterizedType) ProductResponse.class.getGenericSuperclass();
        assertSame(ProductResponse.ProductState.class, envelope.getActualTypeArguments()[0]);
    }
}
