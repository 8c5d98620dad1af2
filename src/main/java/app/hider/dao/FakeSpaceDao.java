package app.hider.dao;

import java.util.List;

import app.storage2.TextHolder;

/**
 * getAllPasswords returns every stored password, null entries included, in no fixed order.
 */
public interface FakeSpaceDao {
    void insert(TextHolder file);

    List<String> getAllPasswords();

    void deleteByPassword(String spacePassword);

    void deleteAll();
}
