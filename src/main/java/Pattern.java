/*
 * Stores integer sequences in a trie, where each node holds one item, its children keyed by the
 * next item, and the indices of the sequences that end at it. store adds a sequence along a path
 * from the receiving node, creating nodes as needed. findCommon looks up two stored sequences and
 * compares their index lists, while getPatterns and toString walk the whole trie. Index lists keep
 * call order, so findCommon's merge expects indices to have been stored in ascending order.
 */
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Stack;

public class Pattern {

    /**
     * Item on the edge leading to this node; the no-argument constructor uses -1 for the root.
     */
    public int item;
    public HashMap<Integer, Pattern> children;
    /**
     * Indices passed to store for each sequence ending exactly at this node, in call order, with
     * duplicates kept.
     */
    public LinkedList<Integer> indices;

    public Pattern() {
        item = -1;
        children = new HashMap<Integer, Pattern>();
        indices = new LinkedList<Integer>();
    }

    public Pattern(int item) {
        this.item = item;
        children = new HashMap<Integer, Pattern>();
        indices = new LinkedList<Integer>();
    }

    /**
     * Returns the smallest index stored under both sequences, or -1 if either sequence has no node
     * or no index is shared.
     */
    public int findCommon(int[] patternA, int[] patternB) {

        Pattern patternSubTreeA = this, patternSubTreeB = this;
        for (int i = 0; i < patternA.length & patternSubTreeA != null; i++) {
            patternSubTreeA = patternSubTreeA.children.get(patternA[i]);
        }
        for (int i = 0; i < patternB.length & patternSubTreeB != null; i++) {
            patternSubTreeB = patternSubTreeB.children.get(patternB[i]);
        }
        if (patternSubTreeA != null & patternSubTreeB != null) {
            // walk both index lists in step until a shared index is found
            Iterator<Integer> iA = patternSubTreeA.indices.iterator();
            Iterator<Integer> iB = patternSubTreeB.indices.iterator();
            // Starting a below b makes the first step advance A. For example, with A=[1,4,7] and
            // B=[2,4], a becomes 1, b becomes 2, a becomes 4, b becomes 4, and 4 is returned.
            int a = -2, b = -1;
            while (a != b) {
                if (a < b & iA.hasNext()) {
                    a = iA.next();
                } else if (b < a & iB.hasNext()) {
                    b = iB.next();
                } else {
                    // Reached when the side that is behind has no more indices, so with ascending
                    // lists no later match is possible.
                    break;
                }
            }
            if (a == b) {
                return a;
            } else {
                return -1;
            }
        } else {
            return -1;
        }
    }

    /**
     * Returns each path that has indices as an item array, in depth-first order, followed by one
     * extra row looked up by sequence index.
     */
    public int[][] getPatterns() {
        LinkedList<LinkedList<Integer>> patterns = new LinkedList<LinkedList<Integer>>();
        Stack<Pattern> toDo = new Stack<Pattern>();

        for (Pattern child : children.values()) {
            toDo.push(child);
        }
        LinkedList<Integer> path = new LinkedList<Integer>();
        HashMap<Integer, Integer> inverse = new HashMap<Integer, Integer>();
        Integer maxIndex = 0;
        Pattern node;
        while (!toDo.empty()) {
            node = toDo.pop();
            if (node != null) {
                path.add(node.item);
                if (node.indices.size() > 0) {
                    patterns.add(new LinkedList<Integer>(path));
                    for (Integer i : node.indices) {
                        // patterns.size() after the add is the pattern's 1-based row number. For
                        // example, after store([3],2) and store([3,5],1), the rows are [3] and
                        // [3,5], and the last row is [2,1].
                        inverse.put(i, patterns.size());
                        if (maxIndex < i) {
                            maxIndex = i;
                        }
                    }
                }
                // null marks the point where this node's path element is dropped again
                toDo.push(null);
                // Children are pushed after the marker, so they are popped first and the marker
                // comes off only after the whole subtree is done.
                for (Pattern child : node.children.values()) {
                    toDo.push(child);
                }

            } else {
                path.removeLast();
            }
        }
        int[][] pats = new int[patterns.size() + 1][];
        int tmpI = 0;
        for (LinkedList<Integer> pattern : patterns) {
            pats[tmpI] = new int[pattern.size()];
            int tmpJ = 0;
            for (Integer p : pattern) {
                pats[tmpI][tmpJ++] = p;
            }
            tmpI++;
        }
        // last row maps each (1-based) index to the number of its pattern
        pats[tmpI] = new int[maxIndex];
        for (Integer i : inverse.keySet()) {
            pats[tmpI][i - 1] = inverse.get(i);
        }

        return pats;
    }

    /**
     * Walks or creates one node per item from this node, then records index at the final node; an
     * empty pattern records it on this node itself.
     */
    public void store(int[] pattern, int index) {
        Pattern subTree = this, tmp;
        for (int i = 0; i < pattern.length; i++) {
            tmp = subTree.children.get(pattern[i]);
            if (tmp == null) {
                tmp = new Pattern(pattern[i]);
                subTree.children.put(pattern[i], tmp);
            }
            subTree = tmp;
        }
        subTree.indices.add(index);
    }

    /**
     * tab carries the items of the path so far, each followed by a space, and children are printed
     * before this node's own line; for example, store([3,5],1) yields "(3 5 )=[1]".
     */
    public String toString(String tab) {
        String res = "";
        for (Integer i : children.keySet()) {
            res += children.get(i).toString(tab + i + " ");
        }
        if (indices.size() > 0) {
            Iterator<Integer> it = indices.iterator();
            String indicesString = "";
            Integer x;
            while (it.hasNext()) {
                x = it.next();
                if (it.hasNext()) {
                    indicesString += x + " ";
                } else {
                    indicesString += x;
                }
            }
            res += "(" + tab + ")=[" + indicesString + "]\n";
        }
        return res;
    }

    @Override
    public String toString() {
        return toString("");
    }
}
