/*
 * Stores indices under three paths, with index 4 under both [1 2] and [3], then prints findCommon
 * for those paths, each getPatterns row and the toString text.
 */
import java.util.Arrays;

/** Builds a small trie and shows the result of each call. */
public class PatternExample {

    public static void main(String[] args) {
        Pattern trie = new Pattern();
        trie.store(new int[] {1}, 1);
        trie.store(new int[] {1, 2}, 2);
        trie.store(new int[] {3}, 3);
        // Index 4 is also under [3] next, giving findCommon a shared index.
        trie.store(new int[] {1, 2}, 4);
        trie.store(new int[] {3}, 4);

        System.out.println("findCommon([1 2], [3]) = " + trie.findCommon(new int[] {1, 2}, new int[] {3}));
        System.out.println("getPatterns:");
        for (int[] row : trie.getPatterns()) {
            System.out.println("  " + Arrays.toString(row));
        }
        System.out.print("toString:\n" + trie);
    }
}
