/* Stand-in for the Easemob Kefu SDK 1.x (com.hyphenate, not served by any registry): only the members the app calls; no server, messages stay in memory. */
package com.hyphenate.helpdesk.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A request to rate the service: the degrees (by level) the visitor may choose, each with its
 * tags.
 */
public class EvaluationInfo {

    private final List<Degree> degrees = new ArrayList<>();

    public EvaluationInfo() {
    }

    void addDegree(Degree degree) {
        degrees.add(degree);
    }

    /**
     * @return the degree of that level, or null
     */
    public Degree getDegree(int level) {
        for (Degree degree : degrees) {
            if (degree.level == level) {
                return degree;
            }
        }
        return null;
    }

    /**
     * One rating level with its name, score and tags.
     */
    public static class Degree {
        int id;
        int level;
        int score;
        String name;
        final List<TagInfo> appraiseTags = new ArrayList<>();

        public Degree() {
        }

        public String getName() {
            return name;
        }

        public List<TagInfo> getAppraiseTag() {
            return appraiseTags;
        }
    }

    /**
     * A tag the visitor may attach to a rating.
     */
    public static class TagInfo {
        String id;
        String name;

        public TagInfo() {
        }

        public String getName() {
            return name;
        }
    }
}
