package net.ralrivel.project.megrez.entity;

/**
 * 提交类接口的应答数据
 */
public class CommitEntity {
}
