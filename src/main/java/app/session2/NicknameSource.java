package app.session2;

import java.util.List;

/**
 * The e-mail domains that mark an account as a VIP account; a registered user whose e-mail ends
 * with one of them is a VIP.
 */
public interface NicknameSource {
    List<String> getNicknameSuggestions();
}
