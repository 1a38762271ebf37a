/*
 * Paged list of ProblemReviewItemMode entries, held in prl and starting empty.
 */
package com.jalretix;

import java.util.ArrayList;

public class ProblemReviewList extends ListMode {

	public ArrayList<ProblemReviewItemMode> prl = new ArrayList<ProblemReviewItemMode>();
}
