/*
 * JUnit tests start from sample(), which stores 1, 2 and 3 under paths [1], [1 2] and [3], and
 * compare findCommon, getPatterns and toString with fixed values.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PatternTest {

    private static Pattern sample() {
        Pattern trie = new Pattern();
        trie.store(new int[] {1}, 1);
        trie.store(new int[] {1, 2}, 2);
        trie.store(new int[] {3}, 3);
        return trie;
    }

    @Test
    public void findCommonReturnsSmallestSharedIndex() {
        Pattern trie = sample();
        // Both 4 and 5 go under each path, so expecting 4 demands the smaller shared index.
        for (int index = 4; index <= 5; index++) {
            trie.store(new int[] {1, 2}, index);
            trie.store(new int[] {3}, index);
        }
        assertEquals(4, trie.findCommon(new int[] {1, 2}, new int[] {3}));
    }

    @Test
    public void findCommonReturnsMinusOneForAbsentPathOrNoSharedIndex() {
        Pattern trie = sample();
        // [9 1] was never stored; the next case has two stored paths with disjoint indices 1 and
        // 3.
        assertEquals(-1, trie.findCommon(new int[] {9, 1}, new int[] {3}));
        assertEquals(-1, trie.findCommon(new int[] {1}, new int[] {3}));
    }

    @Test
    public void getPatternsExportsRowsDepthFirstAndReverseMap() {
        int[][] expected = {{3}, {1}, {1, 2}, {2, 3, 1}};
        assertArrayEquals(expected, sample().getPatterns());
    }

    @Test
    public void getPatternsOfEmptyTrieIsEmptyReverseMap() {
        assertArrayEquals(new int[][] {{}}, new Pattern().getPatterns());
    }

    @Test
    public void toStringPrintsEachStoredPathWithIndices() {
        Pattern trie = sample();
        // Storing 3 again under [3] expects "[3 3]", with the duplicate kept.
        trie.store(new int[] {3}, 3);
        assertEquals("(1 2 )=[2]\n(1 )=[1]\n(3 )=[3 3]\n", trie.toString());
    }
}
