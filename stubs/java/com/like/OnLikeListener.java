/* Stand-in for LikeButton (com.like) 0.2.x (not served by any registry): only the members the app calls. */
package com.like;

public interface OnLikeListener {
    void liked(LikeButton likeButton);

    void unLiked(LikeButton likeButton);
}
